package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.databinding.LayoutRegisterBinding
import app.listener.MultiValueListener

/**
 * The register form of RegisterFragment: the phone and the e-mail register panels of
 * layout_register, one shown at a time, as LoginView does for the login panels.
 */
class RegisterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutRegisterBinding =
        LayoutRegisterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The phone panel shows first.
        binding.emailRegister.visibility = View.GONE
    }

    /**
     * Shows the invite code row of both panels when inviteSwitch is 1, filled with inviteCode.
     */
    fun showError(inviteSwitch: Int, inviteCode: String?) {
        binding.phoneRegister.updateInviteVisibility(inviteSwitch, inviteCode)
        binding.emailRegister.updateInviteVisibility(inviteSwitch, inviteCode)
    }

    /**
     * Each panel's switch link hides that panel and shows the other one.
     */
    fun setListener(listener: MultiValueListener?) {
        binding.phoneRegister.setListener(listener) {
            binding.phoneRegister.visibility = View.GONE
            binding.emailRegister.visibility = View.VISIBLE
        }
        binding.emailRegister.setListener(listener) {
            binding.emailRegister.visibility = View.GONE
            binding.phoneRegister.visibility = View.VISIBLE
        }
    }

    /**
     * Called once a code was sent: the phone panel starts its countdown (the e-mail panel starts
     * its own on the tap).
     */
    fun resetVisibleForm() {
        if (binding.phoneRegister.visibility == View.VISIBLE) {
            binding.phoneRegister.startCountDown()
        }
    }
}
