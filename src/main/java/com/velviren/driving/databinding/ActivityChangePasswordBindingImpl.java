/*
 * Implements the change-password binding. It keeps text in four edit fields in two-way sync with
 * the view model's LiveData fields, shows or hides parts of the screen according to the view
 * model's state integer, and forwards clicks on tvQuery to the view's onQuery. Pending work is
 * recorded as bits in mDirtyFlags: variable setters, LiveData change callbacks and invalidateAll
 * set bits and request a rebind. executeBindings then takes and clears the mask under the lock and
 * updates only the views whose bits are set. Text the user types flows back into the view model
 * through the four InverseBindingListener fields.
 */
package com.velviren.driving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviren.driving.generated.callback.CallbackClickListener;

import com.velviren.driving.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These three views have ids but no bound expressions; they are placed in mapping slots 10 to
     * 12 of the 13-entry bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.view_line_1, 11);
        sViewsWithIds.put(R.id.view_line_2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reads etAginPwd's text and writes it into getNewPassword(). If the view model or that
     * LiveData is null, the typed text is dropped. setValue then makes the LiveData observer mark
     * bit 0x8, so the text is written back on the next rebind.
     */
    private androidx.databinding.InverseBindingListener etAginPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAginPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.velviren.driving.activity.ChangePasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword1 = viewModel.getNewPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword1.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etEmail, whose text goes to getConfirmPassword() and whose refresh bit is
     * 0x1.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            com.velviren.driving.activity.ChangePasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAccount1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccount1 = viewModel.getConfirmPassword();

                viewModelAccountJavaLangObjectNull = (viewModelAccount1) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    viewModelAccount1.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPwd, whose text goes to getOldPassword() and whose refresh bit is 0x4.
     */
    private androidx.databinding.InverseBindingListener etPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.velviren.driving.activity.ChangePasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword1 = viewModel.getOldPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword1.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for mboundView4, whose text goes to getSmsCode() and whose refresh bit is 0x2.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velviren.driving.activity.ChangePasswordViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode1 = viewModel.getSmsCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode1) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode1.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 confirmPassword, 0x2 smsCode, 0x4 oldPassword, 0x8 newPassword, 0x10 state,
     * 0x20 view, 0x40 viewModel, 0x80 full refresh. Bits from 0x100 up are set only on the local
     * copy inside executeBindings. Starting with every bit set makes hasPendingBindings true right
     * away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the number of view slots: indices 0 to 9 come from the layout's bound views
        // and 10 to 12 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 is the number of LiveData fields this binding observes; it matches
        // localFieldId 0 to 4 in onFieldChange and in updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.clCode.setTag(null);
        this.etAginPwd.setTag(null);
        this.etEmail.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEmail.setTag(null);
        this.tvQuery.setTag(null);
        // Stores this binding on the root view, so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        // Must run last, once every view field and the listener are assigned, because the rebind
        // it requests touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it. Bit 0x80 is inside every mask that
                // executeBindings tests, so the next pass recomputes every value and re-attaches
                // the text watchers and the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value from before the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view and id 2 is the view model. A variable of the wrong class fails on the
        // cast; any other id returns false and changes nothing.
        if (1 == variableId) {
            setView((com.velviren.driving.activity.ChangePasswordView) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.velviren.driving.activity.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.velviren.driving.activity.ChangePasswordView View) {
        // Bit 0x20 lies outside every mask in executeBindings, so no view is redrawn. The new view
        // is used only when the next click reads mView.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velviren.driving.activity.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every value mask, so all five LiveData fields are fetched again
            // from the new view model and their observers are re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // confirmPassword, 1 smsCode, 2 oldPassword, 3 newPassword, 4 state.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAccount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelRePassword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailAccount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelEmailAccount, int fieldId) {
        // Only fieldId 0 marks the bit and returns true; any other id returns false, which asks
        // for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelEmailCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRePassword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelRePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelType, int fieldId) {
        // Bit 0x10 drives every visibility and the two label texts in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velviren.driving.activity.ChangePasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelEmailAccount = null;
        java.lang.CharSequence viewModelEmailAccountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelEmailCode = null;
        java.lang.CharSequence viewModelEmailCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
        java.lang.CharSequence viewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelRePassword = null;
        java.lang.CharSequence viewModelRePasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelType = null;
        int viewModelTypeValue = 0;
        boolean viewModelTypeIsZero = false;
        int clCodeVisibility = 0;
        int mboundView6Visibility = 0;
        int tvEmailVisibility = 0;
        int etEmailVisibility = 0;
        java.lang.String tvEmailText = null;
        java.lang.String tvQueryText = null;

        // 0xdf is every low bit except 0x20, so a pass caused only by setView skips all value
        // work.
        if ((dirtyFlags & 0xdfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    viewModelEmailAccount = viewModel.getConfirmPassword();
                }
                // Re-registering on each refresh moves the observer to whichever LiveData the
                // current view model returns; when the view model is null, null is passed in its
                // place.
                updateLiveDataRegistration(0, viewModelEmailAccount);

                if (viewModelEmailAccount != null) {
                    viewModelEmailAccountGet = viewModelEmailAccount.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    viewModelEmailCode = viewModel.getSmsCode();
                }
                updateLiveDataRegistration(1, viewModelEmailCode);

                if (viewModelEmailCode != null) {
                    viewModelEmailCodeGet = viewModelEmailCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    viewModelPassword = viewModel.getOldPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    viewModelRePassword = viewModel.getNewPassword();
                }
                updateLiveDataRegistration(3, viewModelRePassword);

                if (viewModelRePassword != null) {
                    viewModelRePasswordGet = viewModelRePassword.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    viewModelType = viewModel.getState();
                }
                updateLiveDataRegistration(4, viewModelType);

                // safeUnbox turns a null LiveData or a null value into 0, so a missing state shows
                // the state-0 layout.
                viewModelTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelType != null ? viewModelType.getValue() : null);

                boolean viewModelTypeNotOne = viewModelTypeValue != 1;
                boolean viewModelTypeNotTwo = viewModelTypeValue != 2;
                viewModelTypeIsZero = viewModelTypeValue == 0;
                boolean viewModelTypeIsTwo = viewModelTypeValue == 2;
                boolean viewModelTypeNotZero = viewModelTypeValue != 0;

                // These branch bits are recorded on the local copy only; of them, just 0x40000
                // (state not 0) is read again below.
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelTypeNotOne ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelTypeNotTwo ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelTypeIsZero) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelTypeIsTwo ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelTypeNotZero ? 0x2000L : 0x1000L;
                }

                // 8 == View.GONE
                clCodeVisibility = viewModelTypeNotOne ? 8 : 0;
                mboundView6Visibility = viewModelTypeNotTwo ? 8 : 0;
                tvEmailText = viewModelTypeIsZero ? tvEmail.getResources().getString(R.string.input_email)
                        : tvEmail.getResources().getString(R.string.input_email_code);
                tvEmailVisibility = viewModelTypeIsTwo ? 8 : 0;
                etEmailVisibility = viewModelTypeNotZero ? 8 : 0;
            }
        }

        // Runs only when the state is non-zero: 1 gives the next label and any other value the
        // query label.
        if ((dirtyFlags & 0x40000L) != 0) {
            boolean viewModelTypeIsOne = viewModelTypeValue == 1;
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= viewModelTypeIsOne ? 0x200L : 0x100L;
            }
            tvQueryText = tvQuery.getResources().getString(viewModelTypeIsOne ? R.string.next : R.string.query);
        }

        // State 0 never sets 0x40000, so the send_code label is filled in here instead. The null
        // in the else branch is never shown, because setText below uses the same mask.
        if ((dirtyFlags & 0xd0L) != 0) {
            if (viewModelTypeIsZero) {
                tvQueryText = tvQuery.getResources().getString(R.string.send_code);
            }
        } else {
            tvQueryText = null;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            this.clCode.setVisibility(clCodeVisibility);
            this.etEmail.setVisibility(etEmailVisibility);
            // mboundView5 takes tvEmail's visibility, so it hides together with tvEmail when the
            // state is 2.
            this.mboundView5.setVisibility(tvEmailVisibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, tvEmailText);
            this.tvEmail.setVisibility(tvEmailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuery, tvQueryText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAginPwd, viewModelRePasswordGet);
        }
        // Text watchers and the click listener are attached only on a full refresh, so ordinary
        // value changes do not stack extra watchers on the fields.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAginPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAginPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.tvQuery.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailAccountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmailCodeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View != null
        boolean viewJavaLangObjectNull = false;
        // View
        com.velviren.driving.activity.ChangePasswordView View = mView;

        viewJavaLangObjectNull = (View) != (null);
        if (viewJavaLangObjectNull) {

            View.onQuery();
        }
    }
}
