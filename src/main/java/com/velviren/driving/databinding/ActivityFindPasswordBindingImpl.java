/*
 * Binds a password-recovery layout to a view model and a handler in both directions. Setters and
 * LiveData change callbacks record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected LiveData values and
 * pushes them into the text views. Four InverseBindingListener fields carry edits from the text
 * views back into the same LiveData, and two ClickDispatcher listeners route taps through
 * onCallback to the handler.
 */
package com.velviren.driving.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviren.driving.R;
import com.velviren.driving.activity.FindPasswordViewModel;
import com.velviren.driving.viewmodel.CodeViewModel;

import shared.driving.app.handler.FindPasswordHandler;
import shared.driving.app.binding.callback.ClickDispatcher;

public class ActivityFindPasswordBindingImpl extends ActivityFindPasswordBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        // Views with no binding expression are found by id; each value is that view's slot in the
        // bindings array built by mapBindings, here 7 to 13, after the tagged views in slots 0 to
        // 6.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.guideline, 7);
        sparseViewIds.put(R.id.iv_email, 8);
        sparseViewIds.put(R.id.tv_phone, 9);
        sparseViewIds.put(R.id.tv_email_code, 10);
        sparseViewIds.put(R.id.cl_email_code, 11);
        sparseViewIds.put(R.id.line3, 12);
        sparseViewIds.put(R.id.iv_pwd, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout footerLayout;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    /**
     * Text-change callback attached to etPhone in executeBindings. Each edit is written into the
     * phone LiveData, whose change sets dirty bit 0x2 and runs setText on etPhone again.
     * TextViewBindingAdapter.setText skips text that has not changed, so the round trip ends
     * there.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the phone field's text back into viewModel.getPhone()
            String viewModelPhone = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            CodeViewModel viewModel = ActivityFindPasswordBindingImpl.this.viewModel;
            // viewModel.getPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone1 = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Either the view model or its LiveData may be null; in both cases the edit is
            // dropped.
            if (viewModelJavaLangObjectNull) {



                viewModelPhone1 = viewModel.getPhone();

                viewModelJavaLangObjectNull = (viewModelPhone1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPhone1.setValue(((java.lang.String) (viewModelPhone)));
                }
            }
        }
    };
    /**
     * Same pattern for etEmailCode and the email-code LiveData, whose change sets dirty bit 0x1.
     */
    private InverseBindingListener emailCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the email code field's text back into viewModel.getEmailCode()
            String viewModelEmailCode = TextViewBindingAdapter.getTextString(etEmailCode);
            // localize variables for thread safety
            CodeViewModel viewModel = ActivityFindPasswordBindingImpl.this.viewModel;
            // viewModel.getEmailCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailCode1 = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelEmailCode1 = viewModel.getEmailCode();

                viewModelJavaLangObjectNull = (viewModelEmailCode1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelEmailCode1.setValue(((java.lang.String) (viewModelEmailCode)));
                }
            }
        }
    };
    /**
     * Same pattern for etPassword; the LiveData holds a CharSequence, so the String read from the
     * view is stored as one, and its change sets dirty bit 0x8.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the password field's text back into viewModel.getInputText()
            String viewModelPassword = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            FindPasswordViewModel viewModel = ActivityFindPasswordBindingImpl.this.viewModel;
            // viewModel.getInputText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword1 = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPassword1 = viewModel.getInputText();

                viewModelJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPassword1.setValue(((java.lang.CharSequence) (((java.lang.CharSequence) (viewModelPassword)))));
                }
            }
        }
    };
    /**
     * Same pattern for tvSendCode, which is also clickable; its text goes to the send-code
     * LiveData, whose change sets dirty bit 0x4.
     */
    private InverseBindingListener codeBt1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the send-code text back into viewModel.getCodeBt1()
            String viewModelCodeBt1 = TextViewBindingAdapter.getTextString(tvSendCode);
            // localize variables for thread safety
            CodeViewModel viewModel = ActivityFindPasswordBindingImpl.this.viewModel;
            // viewModel.getCodeBt1()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeBt1Java = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCodeBt1Java = viewModel.getCodeBt1();

                viewModelJavaLangObjectNull = (viewModelCodeBt1Java) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelCodeBt1Java.setValue(((java.lang.String) (viewModelCodeBt1)));
                }
            }
        }
    };

    /**
     * Bits are 0x1 email code, 0x2 phone, 0x4 send-code text, 0x8 password, 0x10 handler, 0x20
     * view model and 0x40 full rebind. Starting at -1 sets every bit, so hasPendingBindings
     * reports true until the first executeBindings clears them.
     */
    private long dirtyFlags = -1;

    public ActivityFindPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sparseViewIds));
    }

    private ActivityFindPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData objects this binding observes, matching local field ids 0 to
        // 3 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.view.View) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[7]
        );
        // The tags on these views were only needed for mapBindings to find them; they are cleared
        // once the views are held in fields.
        this.btnSubmit.setTag(null);
        this.etPhone.setTag(null);
        this.etEmailCode.setTag(null);
        this.etPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.tvSendCode.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener1 = new ClickDispatcher(this, 1);
        clickListener2 = new ClickDispatcher(this, 2);
        // Sets dirtyFlags to 0x40 and schedules the first full pass, which attaches the listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so the next pass rebinds
            // everything. Assigning rather than OR-ing drops any pending bits, which 0x40 already
            // covers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the handler and 2 the view model. A value of the wrong type throws
        // ClassCastException, and any other id returns false, telling the caller the variable was
        // not taken.
        if (1 == variableId) {
            setHandler((FindPasswordHandler) variable);
        } else if (2 == variableId) {
            setViewModel((com.velviren.driving.activity.FindPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable FindPasswordHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x10, so a new handler updates no view;
            // onCallback reads the field at each click.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FindPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in all four LiveData masks, so a new view model re-reads and
            // re-registers all four LiveData objects. It does not reattach listeners, which needs
            // 0x40.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 email code, 1 phone, 2
        // send-code text, 3 password. Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmailCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelCodeBt1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmailCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailCode, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCodeBt1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeBt1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelEmailCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelCodeBt1GetValue = null;
        com.velviren.driving.activity.FindPasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelPassword = null;
        java.lang.CharSequence viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeBt1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailCode = null;

        // 0x6f is the union of the four LiveData masks and leaves out 0x10, so a change to the
        // handler alone skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: after setViewModel the flags are 0x20, which matches 0x61, 0x62, 0x64 and
            // 0x68, so all four values are read. After only the phone LiveData changes, the flags
            // are 0x2, so only the 0x62 block and the etPhone setText run.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewModel != null
                    boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // viewModel.getEmailCode()
                    viewModelEmailCode = viewModel.getEmailCode();
                }
                // Registering null when there is no view model or LiveData removes the observer
                // from any earlier LiveData, so an old source stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelEmailCode);


                // A missing LiveData leaves the value null for the setText call below.
                if (viewModelEmailCode != null) {
                    // read viewModel.getEmailCode().getValue()
                    viewModelEmailCodeGetValue = viewModelEmailCode.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                // read viewModel.getPhone()
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.getPhone().getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                // read viewModel.getCodeBt1()
                if (viewModel != null) {
                    viewModelCodeBt1 = viewModel.getCodeBt1();
                }
                updateLiveDataRegistration(2, viewModelCodeBt1);


                if (viewModelCodeBt1 != null) {
                    // read viewModel.getCodeBt1().getValue()
                    viewModelCodeBt1GetValue = viewModelCodeBt1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                // read viewModel.getInputText()
                if (viewModel != null) {
                    viewModelPassword = viewModel.getInputText();
                }
                updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.getInputText().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, because the listener
        // fields are set once and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSubmit.setOnClickListener(clickListener2);
            // Only the InverseBindingListener argument is supplied, so each text change in etPhone
            // is sent to phoneListener and the other hooks stay unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailCodeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            this.tvSendCode.setOnClickListener(clickListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeBt1Listener);
        }
        // View writes come after all reads. Each write is guarded by the same mask as its read, so
        // a view is written only when its value was re-read in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.etEmailCode, viewModelEmailCodeGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvSendCode, viewModelCodeBt1GetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onCallback(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean handlerJavaLangObjectNull = false;
        // The handler field is read once per click, and a null handler makes the click do nothing.
        // Source 1 comes from tvSendCode and source 2 from btnSubmit.
        FindPasswordHandler handler = this.handler;
        switch (sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSendEmail();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onLoginSummit();
                }
                break;
            }
        }
    }
}
