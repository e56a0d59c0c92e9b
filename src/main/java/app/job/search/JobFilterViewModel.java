/*
 * Loads the filter menu, marks the options that a saved search already chose, and publishes the
 * menu through checkAppMenu. loadJobFilter keeps one request at a time. It clears disposables,
 * fetches the menu on the io scheduler, and then on the main thread restoreSelection ticks
 * matching options in each menu list and the salary bounds are copied across before doOnSuccess
 * posts the menu. getSelectString and getSelectCount read back whatever selection restoreSelection
 * or the user has set. The six FilterCount subclasses each wrap a single count and compare by type
 * and count.
 */
package app.job.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import retrofit2.Response;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import app.data.member.remote.OtherRepository;
import app.util.Utils;
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;
import tw.com.ixralor.model.data.responseData.CheckAppMenu;
import tw.com.ixralor.model.data.responseData.Data;

public final class JobFilterViewModel extends ViewModel {
    /**
     * Source of the getCheckAppMenu() request.
     */
    public final OtherRepository otherRepository;

    /**
     * Gets a value only after a load with a non-null search condition succeeds and returns a body.
     */
    public final MutableLiveData<CheckAppMenu> checkAppMenu = new MutableLiveData<>();

    public final MutableLiveData<Integer> filterCount = new MutableLiveData<>();

    public final MutableLiveData<FilterCount> filterSelection = new MutableLiveData<>();
    /**
     * Holds the menu subscription; loadJobFilter clears it before adding a new one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public JobFilterViewModel(OtherRepository otherRepository) {
        this.otherRepository = otherRepository;
    }

    @Override
    protected void onCleared() {
        // This calls dispose() rather than clear(), so anything added after the ViewModel is
        // cleared is disposed at once.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Runs clear() on disposables before adding the new request. With a null findJobVacanciesData the
     * menu is fetched but never published.
     */
    public final void loadJobFilter(final FindJobVacanciesData findJobVacanciesData) {
        // Disposing the previous request here means a slower earlier response can no longer reach
        // doOnSuccess and overwrite checkAppMenu.
        disposables.clear();
        // observeOn comes before map, so restoreSelection and the menu edits run on the main
        // thread, the same thread where doOnSuccess calls setValue. Errors reach
        // FilterErrorConsumer through doOnError, and then the empty error consumer passed to
        // subscribe absorbs them, so a failed load leaves checkAppMenu as it was.
        Disposable disposable = this.otherRepository.getCheckAppMenu().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function() {
            @Override
            public Object apply(Object obj) {
                Response menuX = (Response) obj;
                FindJobVacanciesData data = findJobVacanciesData;
                if (data != null) {
                    CheckAppMenu menu = (CheckAppMenu) menuX.body();
                    if (menu != null) {
                        String message = "hello jobFilter " + menu.getGrade();
                        Timber.d(message, new Object[0]);
                        // Mark the menu options that the saved search already selected
                        restoreSelection(data.getAi(), menu.getGrade());
                        restoreSelection(data.getAn(), menu.getWorkPeriod());
                        restoreSelection(data.getAp(), menu.getVacation());
                        restoreSelection(data.getAl(), menu.getJobUpdate());
                        restoreSelection(data.getAg(), menu.getEducation());
                        restoreSelection(data.getAs(), menu.getJobFeature());
                        restoreSelection(data.getAk(), menu.getSalary());
                        restoreSelection(data.getAh(), menu.getIdentity());
                        restoreSelection(data.getAf(), menu.getWorkExp());
                        // The salary range is copied verbatim from the saved search, alongside the
                        // ticked salary options.
                        menu.setMinSalary(data.getAk_min());
                        menu.setMaxSalary(data.getAk_max());
                    }
                }
                // The same Response is returned. Its menu body was edited in place, so doOnSuccess
                // receives the restored selection.
                return menuX;
            }
        }).doOnSuccess(new Consumer() {
            @Override
            public void accept(Object obj) {
                Response menuX = (Response) obj;
                Timber.d("JobFilterDoOnSuccess", new Object[0]);
                if (findJobVacanciesData != null) {
                    CheckAppMenu menu = (CheckAppMenu) menuX.body();
                    if (menu != null) {
                        String message = "hello jobFilter " + menu.getGrade();
                        Timber.d(message, new Object[0]);
                        // setValue is allowed here because doOnSuccess also runs after observeOn,
                        // on the main thread.
                        checkAppMenu.setValue(menu);
                    }
                }
            }
        }).doOnError(FilterErrorConsumer.INSTANCE).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        // Handed to disposables so that the next loadJobFilter call or onCleared can cancel this
        // request.
        Utils.addToDisposables(disposable, disposables);
    }

    /**
     * Joins the values of the selected items with commas, in list order. Example: with values a, b
     * and c, where a and c are selected, it builds "a,c," and returns "a,c". With nothing selected
     * the result is empty. The list must not be null.
     */
    public final String getSelectString(ArrayList<Data> arrayList) {
        String str = "";
        for (Data data : arrayList) {
            if (data.isSelected()) {
                str = str + data.getValue() + ",";
            }
        }
        // Guards the substring below, which would get a negative end index on an empty string.
        if (str.length() == 0) {
            return str;
        }
        // Drop the trailing separator
        return str.substring(0, str.length() - 1);
    }

    /**
     * Counts the selected items. The same example gives 2, and an empty list gives 0.
     */
    public final int getSelectCount(ArrayList<Data> arrayList) {
        int i = 0;
        for (Data isSelected : arrayList) {
            if (isSelected.isSelected()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Splits str on commas and selects every item whose getValue() equals one of the resulting
     * strings. Example: str "2,5" selects the items valued "2" and "5" and leaves the others as
     * they were. The method only ever sets selected to true and never clears it, so earlier
     * selections survive. A null arrayList is skipped after the split.
     */
    public final void restoreSelection(String str, ArrayList<Data> arrayList) {
        // Kotlin's split with ignoreCase false and limit 0 keeps every piece, including the empty
        // pieces that adjacent commas produce.
        List selectedValues = kotlin.text.StringsKt.split((CharSequence) str, new String[]{","}, false, 0);
        if (arrayList != null) {
            for (Data data : arrayList) {
                if (selectedValues.contains(data.getValue())) {
                    data.setSelected(true);
                }
            }
        }
    }

    /**
     * Base for value objects that each carry a count tagged by their subclass. An instance equals
     * only an instance of the same subclass with the same count.
     */
    public static abstract class FilterCount {
        public FilterCount() {
        }

        public  static final class VacationCount extends FilterCount {
            public final int count;

            public VacationCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                // The identity check comes first; otherwise equality needs the same subclass and
                // the same count.
                if (this != obj) {
                    return (obj instanceof VacationCount) && this.count == ((VacationCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // The hash is the count itself, so equal objects hash alike. VacationCount(3) and
                // JobFeatureCount(3) share a hash yet are not equal.
                return this.count;
            }

            @Override
            public String toString() {
                // Example: new VacationCount(4) prints VACATION(count=4).
                return "VACATION(count=" + this.count + ")";
            }
        }

        /**
         * Follows the same equality and hash rules as VacationCount, under its own type.
         */
        public static final class JobFeatureCount extends FilterCount {
            public final int count;

            public JobFeatureCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof JobFeatureCount) && this.count == ((JobFeatureCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.count;
            }

            @Override
            public String toString() {
                // Example: new JobFeatureCount(2) prints JOB_FEATURE(count=2).
                return "JOB_FEATURE(count=" + this.count + ")";
            }
        }

        /**
         * Follows the same equality and hash rules as the other subclasses; an IdentityCount never
         * equals, for example, an EducationCount with the same count.
         */
        public static final class IdentityCount extends FilterCount {
            public final int count;

            public IdentityCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof IdentityCount) && this.count == ((IdentityCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.count;
            }

            @Override
            public String toString() {
                return "IDENTITY(count=" + this.count + ")";
            }
        }

        /**
         * Follows the same value rules, keyed by type and count.
         */
        public static final class EducationCount extends FilterCount {
            public final int count;

            public EducationCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof EducationCount) && this.count == ((EducationCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.count;
            }

            @Override
            public String toString() {
                return "EDUCATION(count=" + this.count + ")";
            }
        }

        /**
         * Follows the same value rules, keyed by type and count.
         */
        public static final class WorkExpCount extends FilterCount {
            public final int count;

            public WorkExpCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof WorkExpCount) && this.count == ((WorkExpCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.count;
            }

            @Override
            public String toString() {
                // Example: new WorkExpCount(0) prints WORK_EXP(count=0).
                return "WORK_EXP(count=" + this.count + ")";
            }
        }

        /**
         * Follows the same value rules, keyed by type and count.
         */
        public static final class WorkPeriodCount extends FilterCount {
            public final int count;

            public WorkPeriodCount(int i) {
                super();
                this.count = i;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof WorkPeriodCount) && this.count == ((WorkPeriodCount) obj).count;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.count;
            }

            @Override
            public String toString() {
                // Example: new WorkPeriodCount(1) prints WORK_PERIOD(count=1).
                return "WORK_PERIOD(count=" + this.count + ")";
            }
        }
    }
}
