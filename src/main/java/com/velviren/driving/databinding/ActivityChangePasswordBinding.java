/*
 * Declares the binding type for the change-password layout. It holds final references to nine
 * views of that layout, plus two bindable variables: a ChangePasswordView that receives clicks and
 * a ChangePasswordViewModel that supplies the data. It also offers static factories that inflate
 * the layout or bind an existing view to it. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those call
 * ViewDataBinding with R.layout.activity_change_password. Setting the two variables is left to a
 * subclass, which must also refresh the views.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviren.driving.R;
import com.velviren.driving.activity.ChangePasswordView;
import com.velviren.driving.activity.ChangePasswordViewModel;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCode;

    @NonNull
    public final AppCompatEditText etAginPwd;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etPwd;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final AppCompatTextView tvQuery;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    /**
     * The two variables are public fields, but callers should go through setView and setViewModel,
     * because the getters below only return whatever those setters last stored.
     */
    @Bindable
    public ChangePasswordView mView;

    @Bindable
    public ChangePasswordViewModel mViewModel;

    /**
     * The component, root and local field count go to ViewDataBinding. The nine views are stored
     * exactly as passed, so any caller must take them all from the same inflated change-password
     * layout.
     */
    public ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clCode, AppCompatEditText etAginPwd, AppCompatEditText etEmail,
        AppCompatEditText etPwd, TextView tvCode, TextView tvEmail, AppCompatTextView tvQuery,
        View viewLine1, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCode = clCode;
        this.etAginPwd = etAginPwd;
        this.etEmail = etEmail;
        this.etPwd = etPwd;
        this.tvCode = tvCode;
        this.tvEmail = tvEmail;
        this.tvQuery = tvQuery;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    public abstract void setView(@Nullable ChangePasswordView view);

    @Nullable
    public ChangePasswordView getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

    @Nullable
    public ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a fresh copy of the layout; when attachToRoot is true the new root view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding does the inflation and returns the binding typed to this class; the
        // component argument may be null.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, so the inflated root is left detached for
        // the caller to place.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from the change-password layout instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding that ViewDataBinding.bind returns for this layout id is cast to this type
        // before it is handed back.
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
