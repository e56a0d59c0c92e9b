/*
 * Hosts one fragment container and swaps among a menu fragment and, in the search-case flow,
 * transportation and secondary fragments. onCreate reads the launch extras, reuses any fragments
 * the FragmentManager restored under their class-name tags or creates new ones, and registers this
 * activity as their listener. The currentMenu field records which screen is showing: showFragment
 * swaps the visible fragment, and updateTabStyles repaints the two tab titles to match. A location
 * delivered to onLocationSelected is pushed into the transportation fragment, and
 * returnTransportationResult ends the activity with RESULT_OK and the chosen values as extras.
 */
package tw.com.ixralor.utils.menusTwoLayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import menu.MenuType;

import i6.ActivityNavigator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import lp.LocationFieldsBinding;
import databinding.ToastLayoutBinding;
import lp.UtilsMenuTwoBinding;

import nr.LocationListener;

import nx.ActivityViewModel;

import app.main.fragment.BaseAnalyticsFragment;

import qr.CurrentMenu;

import qu.ActivityViewModelOwner;

import tr.MenuFragment;
import tr.SecondaryFragment;
import tr.TransportationFragment;

import tw.com.ixralor.FindJobApplication;
import tw.com.ixralor.R;
import tw.com.ixralor.view.CheckAPIActivity;

import util.StringBuilderFactory;

import ur.OnLocationSelectedListener;
import ur.ApiMapOperator;
import ur.UtilsMenuTwoHost;

import toast.ToastHolder;

import kotlin.jvm.internal.Intrinsics;

import qr.UtilsMenuTwoClickListener;

import ha.ActivityViewModels;

import app.util.Utils;

import yr.SlideDirection;

public final class UtilsMenuTwoActivity extends CheckAPIActivity implements OnLocationSelectedListener, ApiMapOperator, UtilsMenuTwoHost {

    /**
     * These defaults hold when the launch intent has no extras: an empty title, the LOCATION menu
     * type, and an empty bcCode, so the menu screen opens first.
     */
    public String title = "";
    public MenuType menuType = MenuType.LOCATION;
    /**
     * Records which screen is showing. updateTabStyles paints the tabs from it, and onBackPressed
     * uses it to decide whether to step back inside the activity or leave. This class assigns only
     * MENU and TRANSPORTATION to it.
     */
    public CurrentMenu currentMenu = CurrentMenu.MENU;
    public String bcCode = "";
    public boolean fromJob = true;
    /**
     * Set from the isFromSearchCase extra. Only when it is true are the transportation and
     * secondary fragments created and the tab row shown.
     */
    public boolean fromSearchCase;

    /**
     * These stay null unless fromSearchCase was set, so every use below checks for null and skips
     * the step otherwise.
     */
    public TransportationFragment transportationFragment;
    public SecondaryFragment secondaryFragment;
    public MenuFragment menuFragment;

    /**
     * Assigned in onCreate. Each access checks it and throws the Kotlin uninitialized-property
     * exception if it is still null.
     */
    public UtilsMenuTwoBinding binding;

    public ActivityViewModel activityViewModel;

    public static final int RESULT_NONE = 0;

    /**
     * The order of steps matters here. The binding must exist before any view is touched, the
     * extras must be read before the menu fragment is configured, and the click listeners are
     * wired before the first fragment is shown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsMenuTwoBinding inflate = UtilsMenuTwoBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.rootView);
        UtilsMenuTwoBinding utilsMenuTwoBinding = this.binding;
        if (utilsMenuTwoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = utilsMenuTwoBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Applies the system-bar colors and the value 24 to the root view through the base class
        // helper. The bottom_in animation then makes the screen slide up on entry.
        CheckAPIActivity.setupSystemBars(this, root, R.color.dark_blue_700_40, R.color.white, 24);
        overridePendingTransition(R.anim.bottom_in, R.anim.no_change);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // isFromJob defaults to true when the key is missing.
            this.fromJob = extras.getBoolean("isFromJob", true);
            Intent intent2 = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
            // The menu type is passed as the ordinal of MenuType; -1 means none was given
            int intExtra = intent2.getIntExtra(MenuType.class.getName(), -1);
            // The ordinal indexes the enum constants directly. For example, an extra of 2 selects
            // the third MenuType constant, while a missing extra, or no extras at all, leaves
            // LOCATION.
            Integer valueOf = intExtra == -1 ? null : Integer.valueOf(intExtra);
            MenuType menuType2 = null;
            if (valueOf != null) {
                int intValue = valueOf.intValue();
                MenuType[] enumConstants = MenuType.class.getEnumConstants();
                menuType2 = enumConstants != null ? enumConstants[intValue] : null;
            }
            if (menuType2 == null) {
                menuType2 = MenuType.LOCATION;
            }
            this.menuType = menuType2;
            // A missing title or bc string becomes an empty string, so the later length check on
            // bcCode never sees null.
            String string = extras.getString("title");
            if (string == null) {
                string = "";
            }
            this.title = string;
            extras.getString("value");
            extras.getString("text");
            extras.getString("resumeId");
            this.fromSearchCase = extras.getBoolean("isFromSearchCase");
            String bc = extras.getString("bc");
            if (bc == null) {
                bc = "";
            }
            this.bcCode = bc;
        }
        UtilsMenuTwoBinding utilsMenuTwoBinding2 = this.binding;
        if (utilsMenuTwoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title from the extras is shown first, and the search-case branch below replaces it
        // with the location string.
        utilsMenuTwoBinding2.tvUtilsMenuTwoTitle.setText(this.title);
        ActivityViewModelOwner.Companion.getClass();
        this.activityViewModel = ActivityViewModels.obtain(this);
        // Fragments are looked up by their simple class name, which is the same tag showFragment
        // uses when adding them. After the activity is recreated, the restored instances are
        // therefore reused instead of new copies being stacked in the container.
        Fragment restoredMenu = getSupportFragmentManager().findFragmentByTag(MenuFragment.class.getSimpleName());
        this.menuFragment = restoredMenu instanceof MenuFragment ? (MenuFragment) restoredMenu : new MenuFragment();
        MenuFragment menuFragment2 = this.menuFragment;
        if (menuFragment2 != null) {
            // The menu fragment receives the full launch extras as its arguments, plus the
            // resolved menu type and this activity as its listener.
            menuFragment2.setArguments(getIntent().getExtras());
        }
        MenuFragment menuFragment3 = this.menuFragment;
        if (menuFragment3 != null) {
            MenuType menuType3 = this.menuType;
            Intrinsics.checkNotNullParameter(menuType3, "menuType");
            menuFragment3.menuType = menuType3;
        }
        MenuFragment menuFragment4 = this.menuFragment;
        if (menuFragment4 != null) {
            menuFragment4.listener = this;
        }
        if (this.fromSearchCase) {
            UtilsMenuTwoBinding utilsMenuTwoBinding3 = this.binding;
            if (utilsMenuTwoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            utilsMenuTwoBinding3.tvUtilsMenuTwoTitle.setText(getString(R.string.location));
            // Uses the same tag lookup as the menu fragment. Only the transportation fragment gets
            // the launch extras as arguments, while both fragments get this activity as their
            // listener.
            Fragment restoredTransportation = getSupportFragmentManager().findFragmentByTag(TransportationFragment.class.getSimpleName());
            this.transportationFragment = restoredTransportation instanceof TransportationFragment ? (TransportationFragment) restoredTransportation : new TransportationFragment();
            Fragment restoredSecondary = getSupportFragmentManager().findFragmentByTag(SecondaryFragment.class.getSimpleName());
            this.secondaryFragment = restoredSecondary instanceof SecondaryFragment ? (SecondaryFragment) restoredSecondary : new SecondaryFragment();
            TransportationFragment transportationFragment2 = this.transportationFragment;
            if (transportationFragment2 != null) {
                transportationFragment2.setArguments(getIntent().getExtras());
            }
            TransportationFragment transportationFragment3 = this.transportationFragment;
            if (transportationFragment3 != null) {
                transportationFragment3.listener = this;
            }
            SecondaryFragment secondaryFragment2 = this.secondaryFragment;
            if (secondaryFragment2 != null) {
                secondaryFragment2.listener = this;
            }
            // The tab row is visible only in the search-case flow and is GONE otherwise.
            UtilsMenuTwoBinding utilsMenuTwoBinding4 = this.binding;
            if (utilsMenuTwoBinding4 != null) {
                utilsMenuTwoBinding4.utilsMenuTwoTabs.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            UtilsMenuTwoBinding utilsMenuTwoBinding5 = this.binding;
            if (utilsMenuTwoBinding5 != null) {
                utilsMenuTwoBinding5.utilsMenuTwoTabs.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        UtilsMenuTwoBinding utilsMenuTwoBinding6 = this.binding;
        if (utilsMenuTwoBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        utilsMenuTwoBinding6.utilsMenuTwoHistoryClose.setOnClickListener(new UtilsMenuTwoClickListener(this, 0));
        UtilsMenuTwoBinding utilsMenuTwoBinding7 = this.binding;
        if (utilsMenuTwoBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        utilsMenuTwoBinding7.utilsMenuTwoHistory.setOnClickListener(new UtilsMenuTwoClickListener(this, 1));
        UtilsMenuTwoBinding utilsMenuTwoBinding8 = this.binding;
        if (utilsMenuTwoBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        utilsMenuTwoBinding8.tvUtilsMenuTwoAreaTitle.setOnClickListener(new UtilsMenuTwoClickListener(this, 2));
        UtilsMenuTwoBinding utilsMenuTwoBinding9 = this.binding;
        if (utilsMenuTwoBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        utilsMenuTwoBinding9.tvUtilsMenuTwoTransportTitle.setOnClickListener(new UtilsMenuTwoClickListener(this, 3));
        // An empty bc opens the menu screen with no animation and keeps currentMenu at MENU
        // without repainting the tabs. A non-empty bc goes straight to the transportation screen,
        // sliding in from the right, and paints that tab as selected. The transportation fragment
        // exists only when fromSearchCase was set, so outside that flow this second path shows no
        // fragment.
        if (this.bcCode.length() == 0) {
            MenuFragment menuFragment5 = this.menuFragment;
            if (menuFragment5 != null) {
                showFragment(menuFragment5, SlideDirection.NONE);
                return;
            }
            return;
        }
        CurrentMenu currentMenu2 = CurrentMenu.TRANSPORTATION;
        this.currentMenu = currentMenu2;
        TransportationFragment transportationFragment4 = this.transportationFragment;
        if (transportationFragment4 != null) {
            showFragment(transportationFragment4, SlideDirection.RIGHT_IN);
        }
        updateTabStyles();
    }

    /**
     * Hands the chosen area and address to the transportation fragment, if it exists, and then
     * switches to the transportation screen sliding in from the left. Coordinates are stored only
     * when latitude and longitude are both non-empty. Otherwise the fragment's location listener
     * is asked to geocode the area text joined directly to the address, so areaText "A" and
     * address "B" give "AB" with no separator.
     */
    @Override
    public final void onLocationSelected(String area, String areaText, String address, String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(area, "area"); Intrinsics.checkNotNullParameter(areaText, "areaText"); Intrinsics.checkNotNullParameter(address, "address");
        TransportationFragment transportationFragment2 = this.transportationFragment;
        if (transportationFragment2 != null) {
            if (latitude.length() == 0 || longitude.length() == 0) {
                LocationListener locationListener = transportationFragment2.locationListener;
                if (locationListener != null) {
                    locationListener.geocode(areaText.concat(address));
                }
            } else {
                transportationFragment2.bcLat = latitude;
                transportationFragment2.bcLng = longitude;
            }
            // Area, area text and address are stored on whichever path was taken, then pushed into
            // the fragment's location fields. The fragment's binding must already exist, or the
            // Kotlin uninitialized-property exception is thrown.
            transportationFragment2.bcArea = area;
            transportationFragment2.bcAreaText = areaText;
            transportationFragment2.bcAddress = address;
            LocationFieldsBinding locationFieldsBinding = transportationFragment2.binding;
            if (locationFieldsBinding != null) {
                locationFieldsBinding.areaField.setText(areaText);
                LocationFieldsBinding locationFieldsBinding2 = transportationFragment2.binding;
                if (locationFieldsBinding2 != null) {
                    locationFieldsBinding2.areaField.setValue(area);
                    LocationFieldsBinding locationFieldsBinding3 = transportationFragment2.binding;
                    if (locationFieldsBinding3 != null) {
                        locationFieldsBinding3.addressField.setValue(address);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // These steps run even when there is no transportation fragment, so currentMenu and the
        // tab colors still move to TRANSPORTATION.
        SlideDirection slideDirection = SlideDirection.LEFT_IN;
        CurrentMenu currentMenu2 = CurrentMenu.TRANSPORTATION;
        this.currentMenu = currentMenu2;
        TransportationFragment transportationFragment3 = this.transportationFragment;
        if (transportationFragment3 != null) {
            showFragment(transportationFragment3, slideDirection);
        }
        updateTabStyles();
    }

    // Shows the given fragment, hides all others and adds it to the container if not yet added
    public final void showFragment(BaseAnalyticsFragment baseFragment, SlideDirection slideDirection) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // LEFT_IN and RIGHT_IN each choose an enter and exit animation pair. NONE, or any other
        // value, commits with no custom animation, as onCreate does for the first screen.
        switch (slideDirection) {
            case LEFT_IN:
                fragmentTransaction.setCustomAnimations(R.anim.left_to_right_enter, R.anim.left_to_right_exit);
                break;
            case RIGHT_IN:
                fragmentTransaction.setCustomAnimations(R.anim.right_in_duration_500, R.anim.right_to_left_exit);
                break;
            default:
                break;
        }
        // Every fragment the manager already holds is hidden except the target, matched with
        // Intrinsics.areEqual, which calls equals, and Fragment equality is identity.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        for (Fragment fragment : fragments) {
            if (Intrinsics.areEqual(fragment, baseFragment)) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        // A fragment not yet in the manager is added under its simple class name, the tag onCreate
        // searches for. Because it was not in the list above, nothing hides it and it starts
        // shown. An already added fragment is only shown again, so its state is kept across
        // switches.
        if (!(baseFragment.isAdded() || baseFragment.isVisible())) {
            fragmentTransaction.add(R.id.fcvUtilsMenuTwo, baseFragment, baseFragment.getClass().getSimpleName());
        }
        // commit is asynchronous, so the switch takes effect after this method returns rather than
        // immediately.
        fragmentTransaction.commit();
    }

    /**
     * Packs all ten values, under keys equal to the parameter names, plus the isFromTransportation
     * flag into the result intent, then finishes with RESULT_OK. The launching screen must read
     * the same keys. Every parameter must be non-null, and each one is checked before anything is
     * sent.
     */
    public final void returnTransportationResult(String fieldName, String bcArea, String bcAreaText, String bc, String ba, String baText, String bb, String bbText, String bcLat, String bcLng) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(bcArea, "bcArea");
        Intrinsics.checkNotNullParameter(bcAreaText, "bcAreaText");
        Intrinsics.checkNotNullParameter(bc, "bc");
        Intrinsics.checkNotNullParameter(ba, "ba");
        Intrinsics.checkNotNullParameter(baText, "baText");
        Intrinsics.checkNotNullParameter(bb, "bb");
        Intrinsics.checkNotNullParameter(bbText, "bbText");
        Intrinsics.checkNotNullParameter(bcLat, "bcLat");
        Intrinsics.checkNotNullParameter(bcLng, "bcLng");
        Intent intent = new Intent();
        intent.putExtra("fieldName", fieldName);
        intent.putExtra("ba", ba);
        intent.putExtra("baText", baText);
        intent.putExtra("bb", bb);
        intent.putExtra("bbText", bbText);
        intent.putExtra("bc", bc);
        intent.putExtra("bcArea", bcArea);
        intent.putExtra("bcAreaText", bcAreaText);
        intent.putExtra("bcLat", bcLat);
        intent.putExtra("bcLng", bcLng);
        // Marks the result as coming from the transportation selection.
        intent.putExtra("isFromTransportation", true);
        // The result has to be set before finishing so that it is delivered to the launching
        // screen.
        setResult(RESULT_OK, intent);
        ActivityNavigator.finishWithAnimation(this);
    }

    /**
     * Keeps at most one of these custom toasts on screen. Any toast still held in the shared
     * ToastHolder.toast slot is cancelled, and the new toast takes its place there so the next
     * call can cancel it in turn. The message goes into an inflated toast layout shown with
     * LENGTH_SHORT, centered, with zero x and y offsets.
     */
    public final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Toast toast = ToastHolder.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toast2 = new Toast(this);
        ToastHolder.toast = toast2;
        ToastLayoutBinding inflate = ToastLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        inflate.tvToastMessage.setText(message);
        toast2.setView(inflate.rootView);
        StringBuilderFactory.showToast(toast2, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
    }

    /**
     * Paints the two tab titles from currentMenu: the selected tab gets white text on the rounded
     * dark-blue background, and the other gets dark-blue text on white. The first switch styles
     * the transport tab and the second styles the area tab, so MENU selects the area tab and
     * TRANSPORTATION selects the transport tab. Any other value leaves both tabs unchanged.
     */
    public final void updateTabStyles() {
        switch (this.currentMenu) {
            case MENU: {
                UtilsMenuTwoBinding utilsMenuTwoBinding3 = this.binding;
                if (utilsMenuTwoBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = utilsMenuTwoBinding3.tvUtilsMenuTwoTransportTitle;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvUtilsMenuTwoTransportTitle");
                Utils.setTextColorRes(textView2, R.color.dark_blue_600);
                UtilsMenuTwoBinding utilsMenuTwoBinding4 = this.binding;
                if (utilsMenuTwoBinding4 != null) {
                    utilsMenuTwoBinding4.tvUtilsMenuTwoTransportTitle.setBackgroundResource(R.color.white);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case TRANSPORTATION: {
                UtilsMenuTwoBinding utilsMenuTwoBinding = this.binding;
                if (utilsMenuTwoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = utilsMenuTwoBinding.tvUtilsMenuTwoTransportTitle;
                Intrinsics.checkNotNullExpressionValue(textView, "tvUtilsMenuTwoTransportTitle");
                Utils.setTextColorRes(textView, R.color.white);
                UtilsMenuTwoBinding utilsMenuTwoBinding2 = this.binding;
                if (utilsMenuTwoBinding2 != null) {
                    utilsMenuTwoBinding2.tvUtilsMenuTwoTransportTitle.setBackgroundResource(R.drawable.bg_dark_blue_600_stroke_radius_6);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default:
                break;
        }
        switch (this.currentMenu) {
            case MENU: {
                UtilsMenuTwoBinding utilsMenuTwoBinding5 = this.binding;
                if (utilsMenuTwoBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = utilsMenuTwoBinding5.tvUtilsMenuTwoAreaTitle;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvUtilsMenuTwoAreaTitle");
                Utils.setTextColorRes(textView3, R.color.white);
                UtilsMenuTwoBinding utilsMenuTwoBinding6 = this.binding;
                if (utilsMenuTwoBinding6 != null) {
                    utilsMenuTwoBinding6.tvUtilsMenuTwoAreaTitle.setBackgroundResource(R.drawable.bg_dark_blue_600_stroke_radius_6);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            case TRANSPORTATION: {
                UtilsMenuTwoBinding utilsMenuTwoBinding7 = this.binding;
                if (utilsMenuTwoBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = utilsMenuTwoBinding7.tvUtilsMenuTwoAreaTitle;
                Intrinsics.checkNotNullExpressionValue(textView4, "tvUtilsMenuTwoAreaTitle");
                Utils.setTextColorRes(textView4, R.color.dark_blue_600);
                UtilsMenuTwoBinding utilsMenuTwoBinding8 = this.binding;
                if (utilsMenuTwoBinding8 != null) {
                    utilsMenuTwoBinding8.tvUtilsMenuTwoAreaTitle.setBackgroundResource(R.color.white);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The view model is told about every back press first, and then currentMenu picks the step.
     * HISTORY returns to the transportation screen sliding in from the left, resets the title to
     * the location string, shows the tab row and history button, hides the close button, and keeps
     * the activity open. Any value other than HISTORY or MENU, including TRANSPORTATION, falls
     * through to the base class's back handling.
     */
    @Override
    public final void onBackPressed() {
        ActivityViewModel activityViewModel2 = this.activityViewModel;
        if (activityViewModel2 != null) {
            activityViewModel2.onBackPressed();
            switch (this.currentMenu) {
                case HISTORY: {
                    UtilsMenuTwoBinding utilsMenuTwoBinding = this.binding;
                    if (utilsMenuTwoBinding != null) {
                        utilsMenuTwoBinding.tvUtilsMenuTwoTitle.setText(getString(R.string.location));
                        SlideDirection slideDirection = SlideDirection.LEFT_IN;
                        CurrentMenu currentMenu2 = CurrentMenu.TRANSPORTATION;
                        this.currentMenu = currentMenu2;
                        TransportationFragment transportationFragment2 = this.transportationFragment;
                        if (transportationFragment2 != null) {
                            showFragment(transportationFragment2, slideDirection);
                        }
                        updateTabStyles();
                        UtilsMenuTwoBinding utilsMenuTwoBinding2 = this.binding;
                        if (utilsMenuTwoBinding2 != null) {
                            utilsMenuTwoBinding2.utilsMenuTwoTabs.setVisibility(View.VISIBLE);
                            UtilsMenuTwoBinding utilsMenuTwoBinding3 = this.binding;
                            if (utilsMenuTwoBinding3 != null) {
                                utilsMenuTwoBinding3.utilsMenuTwoHistory.setVisibility(View.VISIBLE);
                                UtilsMenuTwoBinding utilsMenuTwoBinding4 = this.binding;
                                if (utilsMenuTwoBinding4 != null) {
                                    utilsMenuTwoBinding4.utilsMenuTwoHistoryClose.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                case MENU: {
                    // The press is handed to the menu fragment and the base handling is skipped.
                    // If the menu fragment is null, the press has no effect at all.
                    MenuFragment menuFragment2 = this.menuFragment;
                    if (menuFragment2 != null) {
                        menuFragment2.onBackPressed();
                    }
                    break;
                }
                default:
                    super.onBackPressed();
                    break;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Lazy lazy = FindJobApplication.appLazy;
        // The current grant state is checked instead of grantResults, for any request code, so
        // locating starts whenever fine or coarse location is held.
        if (ContextCompat.checkSelfPermission(FindJobApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(FindJobApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The transportation fragment exists only in the search-case flow, and its location
            // listener may be null. In either case locating does not start.
            TransportationFragment transportationFragment2 = this.transportationFragment;
            if (transportationFragment2 != null) {
                LocationListener locationListener = transportationFragment2.locationListener;
                if (locationListener != null) {
                    locationListener.startLocating();
                }
            }
        }
    }
}
