/*
 * Holds typed references to the views of the activity_driving_debug layout, so calling code can
 * reach each button, text field, check box, radio control, layout group and label without its own
 * findViewById calls. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind looks up each required id below the given root in alphabetical order
 * of id name and stops at the first missing one by throwing NullPointerException; when all are
 * found it passes them to the private constructor. The object keeps no state beyond these final
 * references, and getRoot returns the NestedScrollView at the root of the layout, as the
 * ViewBinding interface requires.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Final and implementing the AndroidX ViewBinding interface, so code written against that
 * interface can take the root from getRoot. Every view other than the root is a public final field
 * that is read directly, with no getter.
 */
public final class ActivityDrivingDebugBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and reached through getRoot. bind fills it by
     * casting the view it was given, so it is the same object that was passed to bind, or the
     * freshly inflated view when an inflate overload was used.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Most buttons are declared as the platform Button type, while btnClear and btnUpload are
     * declared as AppCompatButton. A declared type only has to be a supertype of the class the
     * layout actually inflates, because each lookup result in bind is cast to it on assignment,
     * and a mismatch throws ClassCastException there.
     */
    @NonNull
    public final Button btnCalc;
    @NonNull
    public final Button btnCalcDistance;
    @NonNull
    public final Button btnCalcScore;
    @NonNull
    public final AppCompatButton btnClear;
    @NonNull
    public final Button btnConfig;
    @NonNull
    public final Button btnEnterAir;
    @NonNull
    public final Button btnFence;
    @NonNull
    public final Button btnLocation;
    @NonNull
    public final Button btnTest01;
    @NonNull
    public final Button btnTest02;
    @NonNull
    public final AppCompatButton btnUpload;
    /**
     * Text entry fields. Those typed EditText expose only the platform API. etAy, etStableTime,
     * etStill, etUrl, etW and etWxy are declared AppCompatEditText, so AppCompat-specific calls
     * work on those six without a cast.
     */
    @NonNull
    public final EditText etAngleValue;
    @NonNull
    public final AppCompatEditText etAy;
    @NonNull
    public final EditText etFilterAngleValue;
    @NonNull
    public final EditText etHmsValue;
    @NonNull
    public final EditText etNewAngleValue;
    @NonNull
    public final EditText etNewDirectionValue;
    @NonNull
    public final EditText etRangeTime;
    @NonNull
    public final EditText etSensor;
    @NonNull
    public final EditText etSensorEndTime;
    @NonNull
    public final EditText etSensorEndValue;
    @NonNull
    public final EditText etSensorTime;
    @NonNull
    public final AppCompatEditText etStableTime;
    @NonNull
    public final EditText etStartMaxSensor;
    @NonNull
    public final EditText etStartMinSensor;
    @NonNull
    public final AppCompatEditText etStill;
    @NonNull
    public final AppCompatEditText etUrl;
    @NonNull
    public final AppCompatEditText etW;
    @NonNull
    public final AppCompatEditText etWxy;
    /**
     * aGroup, wGroup and wxyGroup are LinearLayout containers. Visibility set on a container
     * through the standard View methods also applies to whatever children the layout places inside
     * it.
     */
    @NonNull
    public final LinearLayout aGroup;
    @NonNull
    public final LinearLayout wGroup;
    @NonNull
    public final LinearLayout wxyGroup;
    /**
     * clA, clW and clWxy point at views owned by the inflated hierarchy, not at copies. Like every
     * field here, they stay reachable for as long as this binding object is held.
     */
    @NonNull
    public final ConstraintLayout clA;
    @NonNull
    public final ConstraintLayout clW;
    @NonNull
    public final ConstraintLayout clWxy;
    /**
     * rgCheck and the three RadioButton fields below are found by separate lookups, and nothing in
     * this class links them. Which button is checked is not tracked here; it lives in the views
     * themselves.
     */
    @NonNull
    public final RadioGroup rgCheck;
    @NonNull
    public final RadioButton rbDebug;
    @NonNull
    public final RadioButton rbLocal;
    @NonNull
    public final RadioButton rbRelease;
    @NonNull
    public final LinearLayout llAy;
    /**
     * The binding stores only the check box views, not their checked values. The current value of
     * each one lives in the view and is read with isChecked.
     */
    @NonNull
    public final AppCompatCheckBox cbIsLog;
    @NonNull
    public final AppCompatCheckBox cbIsNewAlgorithm;
    @NonNull
    public final AppCompatCheckBox cbOpenPlatform;
    @NonNull
    public final AppCompatCheckBox cbOpenSensor;
    @NonNull
    public final AppCompatCheckBox cbSensor;
    @NonNull
    public final AppCompatCheckBox cbSensorSwitch;
    /**
     * Labels, all declared AppCompatTextView. The Tips, Value and Real variants each have their
     * own id, so each one is a separate view object with its own text.
     */
    @NonNull
    public final AppCompatTextView tvA;
    @NonNull
    public final AppCompatTextView tvAccuracy;
    @NonNull
    public final AppCompatTextView tvAngle;
    @NonNull
    public final AppCompatTextView tvAngleValue;
    @NonNull
    public final AppCompatTextView tvAyTips;
    @NonNull
    public final AppCompatTextView tvBluetoothName;
    @NonNull
    public final AppCompatTextView tvConfig;
    @NonNull
    public final AppCompatTextView tvDirection;
    @NonNull
    public final AppCompatTextView tvDrivingMode;
    @NonNull
    public final AppCompatTextView tvDrivingStatus;
    @NonNull
    public final AppCompatTextView tvFilterAngleValue;
    @NonNull
    public final AppCompatTextView tvGps;
    @NonNull
    public final AppCompatTextView tvHmsValue;
    @NonNull
    public final AppCompatTextView tvJobs;
    @NonNull
    public final AppCompatTextView tvNewAngleValue;
    @NonNull
    public final AppCompatTextView tvNewDirection;
    @NonNull
    public final AppCompatTextView tvOverspeedConfig;
    @NonNull
    public final AppCompatTextView tvRangeTime;
    @NonNull
    public final AppCompatTextView tvRealAy;
    @NonNull
    public final AppCompatTextView tvRealW;
    @NonNull
    public final AppCompatTextView tvRealWxy;
    @NonNull
    public final AppCompatTextView tvSensor;
    @NonNull
    public final AppCompatTextView tvSensorDriving;
    @NonNull
    public final AppCompatTextView tvSensorEndTime;
    @NonNull
    public final AppCompatTextView tvSensorEndValue;
    @NonNull
    public final AppCompatTextView tvSensorTime;
    @NonNull
    public final AppCompatTextView tvSilence;
    @NonNull
    public final AppCompatTextView tvSpeed;
    @NonNull
    public final AppCompatTextView tvStartMaxSensor;
    @NonNull
    public final AppCompatTextView tvStartMinSensor;
    @NonNull
    public final AppCompatTextView tvStep;
    @NonNull
    public final AppCompatTextView tvSwitch;
    @NonNull
    public final AppCompatTextView tvSync;
    @NonNull
    public final AppCompatTextView tvW;
    @NonNull
    public final AppCompatTextView tvWxy;
    @NonNull
    public final AppCompatTextView tvWTips;
    @NonNull
    public final AppCompatTextView tvWxyTips;
    /**
     * Declared last and taken as the last constructor parameter, yet bind looks it up between
     * et_wxy and ll_ay, because lookups follow id name order. Where a field sits among the
     * declarations says nothing about when bind checks it.
     */
    @NonNull
    public final AppCompatTextView hmsDrivingStatus;

    private ActivityDrivingDebugBinding(@NonNull NestedScrollView rootView,
                                       @NonNull Button btnCalc,
                                       @NonNull Button btnCalcDistance,
                                       @NonNull Button btnCalcScore,
                                       @NonNull AppCompatButton btnClear,
                                       @NonNull Button btnConfig,
                                       @NonNull Button btnEnterAir,
                                       @NonNull Button btnFence,
                                       @NonNull Button btnLocation,
                                       @NonNull Button btnTest01,
                                       @NonNull Button btnTest02,
                                       @NonNull AppCompatButton btnUpload,
                                       @NonNull EditText etAngleValue,
                                       @NonNull AppCompatEditText etAy,
                                       @NonNull EditText etFilterAngleValue,
                                       @NonNull EditText etHmsValue,
                                       @NonNull EditText etNewAngleValue,
                                       @NonNull EditText etNewDirectionValue,
                                       @NonNull EditText etRangeTime,
                                       @NonNull EditText etSensor,
                                       @NonNull EditText etSensorEndTime,
                                       @NonNull EditText etSensorEndValue,
                                       @NonNull EditText etSensorTime,
                                       @NonNull AppCompatEditText etStableTime,
                                       @NonNull EditText etStartMaxSensor,
                                       @NonNull EditText etStartMinSensor,
                                       @NonNull AppCompatEditText etStill,
                                       @NonNull AppCompatEditText etUrl,
                                       @NonNull AppCompatEditText etW,
                                       @NonNull AppCompatEditText etWxy,
                                       @NonNull LinearLayout aGroup,
                                       @NonNull LinearLayout wGroup,
                                       @NonNull LinearLayout wxyGroup,
                                       @NonNull ConstraintLayout clA,
                                       @NonNull ConstraintLayout clW,
                                       @NonNull ConstraintLayout clWxy,
                                       @NonNull RadioGroup rgCheck,
                                       @NonNull RadioButton rbDebug,
                                       @NonNull RadioButton rbLocal,
                                       @NonNull RadioButton rbRelease,
                                       @NonNull LinearLayout llAy,
                                       @NonNull AppCompatCheckBox cbIsLog,
                                       @NonNull AppCompatCheckBox cbIsNewAlgorithm,
                                       @NonNull AppCompatCheckBox cbOpenPlatform,
                                       @NonNull AppCompatCheckBox cbOpenSensor,
                                       @NonNull AppCompatCheckBox cbSensor,
                                       @NonNull AppCompatCheckBox cbSensorSwitch,
                                       @NonNull AppCompatTextView tvA,
                                       @NonNull AppCompatTextView tvAccuracy,
                                       @NonNull AppCompatTextView tvAngle,
                                       @NonNull AppCompatTextView tvAngleValue,
                                       @NonNull AppCompatTextView tvAyTips,
                                       @NonNull AppCompatTextView tvBluetoothName,
                                       @NonNull AppCompatTextView tvConfig,
                                       @NonNull AppCompatTextView tvDirection,
                                       @NonNull AppCompatTextView tvDrivingMode,
                                       @NonNull AppCompatTextView tvDrivingStatus,
                                       @NonNull AppCompatTextView tvFilterAngleValue,
                                       @NonNull AppCompatTextView tvGps,
                                       @NonNull AppCompatTextView tvHmsValue,
                                       @NonNull AppCompatTextView tvJobs,
                                       @NonNull AppCompatTextView tvNewAngleValue,
                                       @NonNull AppCompatTextView tvNewDirection,
                                       @NonNull AppCompatTextView tvOverspeedConfig,
                                       @NonNull AppCompatTextView tvRangeTime,
                                       @NonNull AppCompatTextView tvRealAy,
                                       @NonNull AppCompatTextView tvRealW,
                                       @NonNull AppCompatTextView tvRealWxy,
                                       @NonNull AppCompatTextView tvSensor,
                                       @NonNull AppCompatTextView tvSensorDriving,
                                       @NonNull AppCompatTextView tvSensorEndTime,
                                       @NonNull AppCompatTextView tvSensorEndValue,
                                       @NonNull AppCompatTextView tvSensorTime,
                                       @NonNull AppCompatTextView tvSilence,
                                       @NonNull AppCompatTextView tvSpeed,
                                       @NonNull AppCompatTextView tvStartMaxSensor,
                                       @NonNull AppCompatTextView tvStartMinSensor,
                                       @NonNull AppCompatTextView tvStep,
                                       @NonNull AppCompatTextView tvSwitch,
                                       @NonNull AppCompatTextView tvSync,
                                       @NonNull AppCompatTextView tvW,
                                       @NonNull AppCompatTextView tvWxy,
                                       @NonNull AppCompatTextView tvWTips,
                                       @NonNull AppCompatTextView tvWxyTips,
                                       @NonNull AppCompatTextView hmsDrivingStatus) {
        // Plain assignments with no copying or validation. Once they finish, no field can be
        // reassigned, although each referenced view stays mutable and can still change its text,
        // state or visibility.
        this.rootView = rootView;
        this.btnCalc = btnCalc;
        this.btnCalcDistance = btnCalcDistance;
        this.btnCalcScore = btnCalcScore;
        this.btnClear = btnClear;
        this.btnConfig = btnConfig;
        this.btnEnterAir = btnEnterAir;
        this.btnFence = btnFence;
        this.btnLocation = btnLocation;
        this.btnTest01 = btnTest01;
        this.btnTest02 = btnTest02;
        this.btnUpload = btnUpload;
        this.etAngleValue = etAngleValue;
        this.etAy = etAy;
        this.etFilterAngleValue = etFilterAngleValue;
        this.etHmsValue = etHmsValue;
        this.etNewAngleValue = etNewAngleValue;
        this.etNewDirectionValue = etNewDirectionValue;
        this.etRangeTime = etRangeTime;
        this.etSensor = etSensor;
        this.etSensorEndTime = etSensorEndTime;
        this.etSensorEndValue = etSensorEndValue;
        this.etSensorTime = etSensorTime;
        this.etStableTime = etStableTime;
        this.etStartMaxSensor = etStartMaxSensor;
        this.etStartMinSensor = etStartMinSensor;
        this.etStill = etStill;
        this.etUrl = etUrl;
        this.etW = etW;
        this.etWxy = etWxy;
        this.aGroup = aGroup;
        this.wGroup = wGroup;
        this.wxyGroup = wxyGroup;
        this.clA = clA;
        this.clW = clW;
        this.clWxy = clWxy;
        this.rgCheck = rgCheck;
        this.rbDebug = rbDebug;
        this.rbLocal = rbLocal;
        this.rbRelease = rbRelease;
        this.llAy = llAy;
        this.cbIsLog = cbIsLog;
        this.cbIsNewAlgorithm = cbIsNewAlgorithm;
        this.cbOpenPlatform = cbOpenPlatform;
        this.cbOpenSensor = cbOpenSensor;
        this.cbSensor = cbSensor;
        this.cbSensorSwitch = cbSensorSwitch;
        this.tvA = tvA;
        this.tvAccuracy = tvAccuracy;
        this.tvAngle = tvAngle;
        this.tvAngleValue = tvAngleValue;
        this.tvAyTips = tvAyTips;
        this.tvBluetoothName = tvBluetoothName;
        this.tvConfig = tvConfig;
        this.tvDirection = tvDirection;
        this.tvDrivingMode = tvDrivingMode;
        this.tvDrivingStatus = tvDrivingStatus;
        this.tvFilterAngleValue = tvFilterAngleValue;
        this.tvGps = tvGps;
        this.tvHmsValue = tvHmsValue;
        this.tvJobs = tvJobs;
        this.tvNewAngleValue = tvNewAngleValue;
        this.tvNewDirection = tvNewDirection;
        this.tvOverspeedConfig = tvOverspeedConfig;
        this.tvRangeTime = tvRangeTime;
        this.tvRealAy = tvRealAy;
        this.tvRealW = tvRealW;
        this.tvRealWxy = tvRealWxy;
        this.tvSensor = tvSensor;
        this.tvSensorDriving = tvSensorDriving;
        this.tvSensorEndTime = tvSensorEndTime;
        this.tvSensorEndValue = tvSensorEndValue;
        this.tvSensorTime = tvSensorTime;
        this.tvSilence = tvSilence;
        this.tvSpeed = tvSpeed;
        this.tvStartMaxSensor = tvStartMaxSensor;
        this.tvStartMinSensor = tvStartMinSensor;
        this.tvStep = tvStep;
        this.tvSwitch = tvSwitch;
        this.tvSync = tvSync;
        this.tvW = tvW;
        this.tvWxy = tvWxy;
        this.tvWTips = tvWTips;
        this.tvWxyTips = tvWxyTips;
        this.hmsDrivingStatus = hmsDrivingStatus;
    }

    /**
     * Inflates with no parent and no attachment by delegating: inflate(inflater) runs
     * inflate(inflater, null, false). With no parent, the layout attributes on the root are not
     * turned into LayoutParams. The returned root also has no parent until some code adds it to a
     * window or container.
     */
    @NonNull
    public static ActivityDrivingDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false. With a null parent and
     * true, the addView call throws NullPointerException after inflation has already happened.
     * When a parent is given, inflation also uses it to build LayoutParams for the root from the
     * root's layout attributes.
     */
    @NonNull
    public static ActivityDrivingDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the inflated root itself
        // rather than the parent. bind depends on this: it casts the view to NestedScrollView and
        // searches below it. When attachment is requested, the next lines do it by hand.
        View view = inflater.inflate(R.layout.activity_driving_debug, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent and keeps the LayoutParams
            // built during inflation. It runs before bind, so if bind then throws, the view stays
            // attached to parent even though no binding is returned.
            parent.addView(view);
        }
        // Both inflate overloads end here. A layout that lacks a required id therefore fails the
        // same way whether it was inflated here or passed to bind directly.
        return bind(view);
    }

    /**
     * Builds a binding from an already inflated view. The view must be the root of this layout, a
     * NestedScrollView, with every required id beneath it. The first missing id throws
     * NullPointerException, and a root of another class throws ClassCastException at the final
     * cast. Nothing is cached, so each call repeats the lookups and returns a new object.
     */
    @NonNull
    public static ActivityDrivingDebugBinding bind(@NonNull View view) {
        // One local id is reused for every lookup, so the throw after each lookup names exactly
        // the id just searched. Lookups run in alphabetical order of id name, from a_group to
        // wxy_group.
        int id = R.id.a_group;
        // ViewBindings.findChildViewById searches the children of view and their descendants, and
        // it returns null rather than throwing when nothing matches. Its generic result is cast to
        // the declared local type on assignment, which is where a type mismatch would surface.
        LinearLayout aGroup = ViewBindings.findChildViewById(view, id);
        if (aGroup == null) {
            // getResourceName turns the numeric id into its full resource name, of the form
            // package:id/entry, so the message names the id used in the layout file rather than a
            // bare number. Example: if btn_fence is absent, a_group through btn_enter_air pass,
            // btn_fence yields null, the message ends with id/btn_fence, and no later id is looked
            // up.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_calc;
        Button btnCalc = ViewBindings.findChildViewById(view, id);
        if (btnCalc == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_calc_distance;
        Button btnCalcDistance = ViewBindings.findChildViewById(view, id);
        if (btnCalcDistance == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_calc_score;
        Button btnCalcScore = ViewBindings.findChildViewById(view, id);
        if (btnCalcScore == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // btn_clear is read into an AppCompatButton, unlike the Button-typed lookups around it. If
        // the view at this id is a Button but not an AppCompatButton, the assignment throws
        // ClassCastException before the null check is reached.
        id = R.id.btn_clear;
        AppCompatButton btnClear = ViewBindings.findChildViewById(view, id);
        if (btnClear == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_config;
        Button btnConfig = ViewBindings.findChildViewById(view, id);
        if (btnConfig == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_enter_air;
        Button btnEnterAir = ViewBindings.findChildViewById(view, id);
        if (btnEnterAir == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_fence;
        Button btnFence = ViewBindings.findChildViewById(view, id);
        if (btnFence == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_location;
        Button btnLocation = ViewBindings.findChildViewById(view, id);
        if (btnLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_test_01;
        Button btnTest01 = ViewBindings.findChildViewById(view, id);
        if (btnTest01 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_test_02;
        Button btnTest02 = ViewBindings.findChildViewById(view, id);
        if (btnTest02 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btn_upload;
        AppCompatButton btnUpload = ViewBindings.findChildViewById(view, id);
        if (btnUpload == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Check boxes come after every button id because cb_ sorts after btn_. Their order among
        // themselves, from cb_is_log to cb_sensor_switch, also follows the id names.
        id = R.id.cb_is_log;
        AppCompatCheckBox cbIsLog = ViewBindings.findChildViewById(view, id);
        if (cbIsLog == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cb_is_new_algorithm;
        AppCompatCheckBox cbIsNewAlgorithm = ViewBindings.findChildViewById(view, id);
        if (cbIsNewAlgorithm == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cb_open_platform;
        AppCompatCheckBox cbOpenPlatform = ViewBindings.findChildViewById(view, id);
        if (cbOpenPlatform == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cb_open_sensor;
        AppCompatCheckBox cbOpenSensor = ViewBindings.findChildViewById(view, id);
        if (cbOpenSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cb_sensor;
        AppCompatCheckBox cbSensor = ViewBindings.findChildViewById(view, id);
        if (cbSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cb_sensor_switch;
        AppCompatCheckBox cbSensorSwitch = ViewBindings.findChildViewById(view, id);
        if (cbSensorSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // A passing lookup proves only that the id exists below the root with a compatible type.
        // It says nothing about where the view sits in the hierarchy or what contains it.
        id = R.id.cl_a;
        ConstraintLayout clA = ViewBindings.findChildViewById(view, id);
        if (clA == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cl_w;
        ConstraintLayout clW = ViewBindings.findChildViewById(view, id);
        if (clW == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cl_wxy;
        ConstraintLayout clWxy = ViewBindings.findChildViewById(view, id);
        if (clWxy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The et_ lookups also run in name order, so et_ay follows et_angle_value, and the
        // AppCompatEditText-typed lookups are interleaved with the EditText ones. Each still gets
        // its own null check and resource-name message.
        id = R.id.et_angle_value;
        EditText etAngleValue = ViewBindings.findChildViewById(view, id);
        if (etAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_ay;
        AppCompatEditText etAy = ViewBindings.findChildViewById(view, id);
        if (etAy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_filter_angle_value;
        EditText etFilterAngleValue = ViewBindings.findChildViewById(view, id);
        if (etFilterAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_hms_value;
        EditText etHmsValue = ViewBindings.findChildViewById(view, id);
        if (etHmsValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_new_angle_value;
        EditText etNewAngleValue = ViewBindings.findChildViewById(view, id);
        if (etNewAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_new_direction_value;
        EditText etNewDirectionValue = ViewBindings.findChildViewById(view, id);
        if (etNewDirectionValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_range_time;
        EditText etRangeTime = ViewBindings.findChildViewById(view, id);
        if (etRangeTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_sensor;
        EditText etSensor = ViewBindings.findChildViewById(view, id);
        if (etSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_sensor_end_time;
        EditText etSensorEndTime = ViewBindings.findChildViewById(view, id);
        if (etSensorEndTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_sensor_end_value;
        EditText etSensorEndValue = ViewBindings.findChildViewById(view, id);
        if (etSensorEndValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_sensor_time;
        EditText etSensorTime = ViewBindings.findChildViewById(view, id);
        if (etSensorTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_stable_time;
        AppCompatEditText etStableTime = ViewBindings.findChildViewById(view, id);
        if (etStableTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_start_max_sensor;
        EditText etStartMaxSensor = ViewBindings.findChildViewById(view, id);
        if (etStartMaxSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_start_min_sensor;
        EditText etStartMinSensor = ViewBindings.findChildViewById(view, id);
        if (etStartMinSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_still;
        AppCompatEditText etStill = ViewBindings.findChildViewById(view, id);
        if (etStill == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_url;
        AppCompatEditText etUrl = ViewBindings.findChildViewById(view, id);
        if (etUrl == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_w;
        AppCompatEditText etW = ViewBindings.findChildViewById(view, id);
        if (etW == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.et_wxy;
        AppCompatEditText etWxy = ViewBindings.findChildViewById(view, id);
        if (etWxy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // When hms_driving_status is reported missing, every a_ through et_ id before it has
        // already been found. A failure message therefore also shows how far the lookups got.
        id = R.id.hms_driving_status;
        AppCompatTextView hmsDrivingStatus = ViewBindings.findChildViewById(view, id);
        if (hmsDrivingStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ll_ay;
        LinearLayout llAy = ViewBindings.findChildViewById(view, id);
        if (llAy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The three radio buttons are checked before rg_check because rb_ sorts before rg_. Lookup
        // order has no link to parent and child structure, and each button is searched from the
        // root, not from inside rgCheck.
        id = R.id.rb_debug;
        RadioButton rbDebug = ViewBindings.findChildViewById(view, id);
        if (rbDebug == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rb_local;
        RadioButton rbLocal = ViewBindings.findChildViewById(view, id);
        if (rbLocal == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rb_release;
        RadioButton rbRelease = ViewBindings.findChildViewById(view, id);
        if (rbRelease == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rg_check;
        RadioGroup rgCheck = ViewBindings.findChildViewById(view, id);
        if (rgCheck == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The tv_ lookups form the longest run in bind. Each result is cast to AppCompatTextView,
        // so an id whose view inflates as a plain TextView would fail with ClassCastException at
        // its assignment rather than with the missing-view message.
        id = R.id.tv_a;
        AppCompatTextView tvA = ViewBindings.findChildViewById(view, id);
        if (tvA == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_accuracy;
        AppCompatTextView tvAccuracy = ViewBindings.findChildViewById(view, id);
        if (tvAccuracy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_angle;
        AppCompatTextView tvAngle = ViewBindings.findChildViewById(view, id);
        if (tvAngle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_angle_value;
        AppCompatTextView tvAngleValue = ViewBindings.findChildViewById(view, id);
        if (tvAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_ay_tips;
        AppCompatTextView tvAyTips = ViewBindings.findChildViewById(view, id);
        if (tvAyTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_bluetooth_name;
        AppCompatTextView tvBluetoothName = ViewBindings.findChildViewById(view, id);
        if (tvBluetoothName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_config;
        AppCompatTextView tvConfig = ViewBindings.findChildViewById(view, id);
        if (tvConfig == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_direction;
        AppCompatTextView tvDirection = ViewBindings.findChildViewById(view, id);
        if (tvDirection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_driving_mode;
        AppCompatTextView tvDrivingMode = ViewBindings.findChildViewById(view, id);
        if (tvDrivingMode == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_driving_status;
        AppCompatTextView tvDrivingStatus = ViewBindings.findChildViewById(view, id);
        if (tvDrivingStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_filter_angle_value;
        AppCompatTextView tvFilterAngleValue = ViewBindings.findChildViewById(view, id);
        if (tvFilterAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_gps;
        AppCompatTextView tvGps = ViewBindings.findChildViewById(view, id);
        if (tvGps == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_hms_value;
        AppCompatTextView tvHmsValue = ViewBindings.findChildViewById(view, id);
        if (tvHmsValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_jobs;
        AppCompatTextView tvJobs = ViewBindings.findChildViewById(view, id);
        if (tvJobs == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_new_angle_value;
        AppCompatTextView tvNewAngleValue = ViewBindings.findChildViewById(view, id);
        if (tvNewAngleValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_new_direction;
        AppCompatTextView tvNewDirection = ViewBindings.findChildViewById(view, id);
        if (tvNewDirection == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_overspeed_config;
        AppCompatTextView tvOverspeedConfig = ViewBindings.findChildViewById(view, id);
        if (tvOverspeedConfig == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_range_time;
        AppCompatTextView tvRangeTime = ViewBindings.findChildViewById(view, id);
        if (tvRangeTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_real_ay;
        AppCompatTextView tvRealAy = ViewBindings.findChildViewById(view, id);
        if (tvRealAy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_real_w;
        AppCompatTextView tvRealW = ViewBindings.findChildViewById(view, id);
        if (tvRealW == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_real_wxy;
        AppCompatTextView tvRealWxy = ViewBindings.findChildViewById(view, id);
        if (tvRealWxy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sensor;
        AppCompatTextView tvSensor = ViewBindings.findChildViewById(view, id);
        if (tvSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sensor_driving;
        AppCompatTextView tvSensorDriving = ViewBindings.findChildViewById(view, id);
        if (tvSensorDriving == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sensor_end_time;
        AppCompatTextView tvSensorEndTime = ViewBindings.findChildViewById(view, id);
        if (tvSensorEndTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sensor_end_value;
        AppCompatTextView tvSensorEndValue = ViewBindings.findChildViewById(view, id);
        if (tvSensorEndValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sensor_time;
        AppCompatTextView tvSensorTime = ViewBindings.findChildViewById(view, id);
        if (tvSensorTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_silence;
        AppCompatTextView tvSilence = ViewBindings.findChildViewById(view, id);
        if (tvSilence == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_speed;
        AppCompatTextView tvSpeed = ViewBindings.findChildViewById(view, id);
        if (tvSpeed == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_start_max_sensor;
        AppCompatTextView tvStartMaxSensor = ViewBindings.findChildViewById(view, id);
        if (tvStartMaxSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_start_min_sensor;
        AppCompatTextView tvStartMinSensor = ViewBindings.findChildViewById(view, id);
        if (tvStartMinSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_step;
        AppCompatTextView tvStep = ViewBindings.findChildViewById(view, id);
        if (tvStep == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_switch;
        AppCompatTextView tvSwitch = ViewBindings.findChildViewById(view, id);
        if (tvSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_sync;
        AppCompatTextView tvSync = ViewBindings.findChildViewById(view, id);
        if (tvSync == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_w;
        AppCompatTextView tvW = ViewBindings.findChildViewById(view, id);
        if (tvW == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // tv_w_tips is checked before tv_wxy because the underscore sorts before the letter x. The
        // constructor, however, takes tvWxy before tvWTips, so the lookup order cannot be reused
        // as the argument order.
        id = R.id.tv_w_tips;
        AppCompatTextView tvWTips = ViewBindings.findChildViewById(view, id);
        if (tvWTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_wxy;
        AppCompatTextView tvWxy = ViewBindings.findChildViewById(view, id);
        if (tvWxy == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tv_wxy_tips;
        AppCompatTextView tvWxyTips = ViewBindings.findChildViewById(view, id);
        if (tvWxyTips == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.w_group;
        LinearLayout wGroup = ViewBindings.findChildViewById(view, id);
        if (wGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // wxy_group is the last lookup. Reaching the return below means every required id was
        // found, so the constructor never receives a null argument from this method.
        id = R.id.wxy_group;
        LinearLayout wxyGroup = ViewBindings.findChildViewById(view, id);
        if (wxyGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast to NestedScrollView runs only after all lookups succeed. If a layout both lacks
        // an id and has a different root type, the missing id is what gets reported. Arguments are
        // listed in constructor order, which is field declaration order, not the order the locals
        // were found.
        return new ActivityDrivingDebugBinding((NestedScrollView) view, btnCalc, btnCalcDistance, btnCalcScore,
                btnClear, btnConfig, btnEnterAir, btnFence, btnLocation, btnTest01, btnTest02, btnUpload,
                etAngleValue, etAy, etFilterAngleValue, etHmsValue, etNewAngleValue, etNewDirectionValue, etRangeTime,
                etSensor, etSensorEndTime, etSensorEndValue, etSensorTime, etStableTime, etStartMaxSensor,
                etStartMinSensor, etStill, etUrl, etW, etWxy, aGroup, wGroup, wxyGroup, clA, clW, clWxy, rgCheck,
                rbDebug, rbLocal, rbRelease, llAy, cbIsLog, cbIsNewAlgorithm, cbOpenPlatform, cbOpenSensor, cbSensor,
                cbSensorSwitch, tvA, tvAccuracy, tvAngle, tvAngleValue, tvAyTips, tvBluetoothName, tvConfig,
                tvDirection, tvDrivingMode, tvDrivingStatus, tvFilterAngleValue, tvGps, tvHmsValue, tvJobs,
                tvNewAngleValue, tvNewDirection, tvOverspeedConfig, tvRangeTime, tvRealAy, tvRealW, tvRealWxy,
                tvSensor, tvSensorDriving, tvSensorEndTime, tvSensorEndValue, tvSensorTime, tvSilence, tvSpeed,
                tvStartMaxSensor, tvStartMinSensor, tvStep, tvSwitch, tvSync, tvW, tvWxy, tvWTips, tvWxyTips,
                hmsDrivingStatus);
    }

    /**
     * Returns the same root instance on every call. For a binding made by inflate with
     * attachToParent false, this is the view that has to be added to a window or container before
     * any of the bound views can appear on screen.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
