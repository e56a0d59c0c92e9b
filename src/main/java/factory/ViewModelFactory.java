package factory;

import androidx.lifecycle.ViewModelProvider;

/**
 * The shared factory the resume edit screens get their view models from: each view model is built
 * through its no-argument constructor (its repositories are made inside it).
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public static final ViewModelFactory instance = new ViewModelFactory();

    /** The shared instance under the names the screens read it by. */
    public static final class Holder {
        public static final ViewModelFactory instance = ViewModelFactory.instance;
        public static final ViewModelFactory INSTANCE = ViewModelFactory.instance;

        private Holder() {
        }
    }

    public static final class Companion {
        public static final ViewModelFactory instance = ViewModelFactory.instance;

        private Companion() {
        }
    }
}
