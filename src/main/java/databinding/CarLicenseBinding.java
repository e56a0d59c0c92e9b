/*
 * Inflates the vehicle layout and wraps the header in a SkillHeaderBinding and each of the two
 * picker views in a MultiChooseSelection, all built once when the binding is constructed. The save
 * button stays a plain View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tw.com.ixralor.R;
import tw.com.ixralor.utils.customView.MultiChooseSelection;

/** Binding of layout/resume_car_license.xml: the vehicle page's header, its two pickers and save button. */
public final class CarLicenseBinding {
    private final LinearLayout rootView;
    public final SkillHeaderBinding header;
    public final MultiChooseSelection rtvVehicleLicense;
    public final MultiChooseSelection rtvVehicle;
    public final View btnSave;

    private CarLicenseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each wrapper is created here from the found view, so every binding instance has its own
        // wrappers and reading the fields again does not rebuild them.
        this.header = new SkillHeaderBinding(rootView.findViewById(R.id.header));
        this.rtvVehicleLicense = new MultiChooseSelection(rootView.findViewById(R.id.rtvVehicleLicense));
        this.rtvVehicle = new MultiChooseSelection(rootView.findViewById(R.id.rtvVehicle));
        this.btnSave = rootView.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CarLicenseBinding inflate(LayoutInflater inflater) {
        // The layout is resume_car_license, whose name differs from the class name; the cast
        // throws if its root is not a LinearLayout.
        return new CarLicenseBinding((LinearLayout) inflater.inflate(R.layout.resume_car_license, null, false));
    }
}
