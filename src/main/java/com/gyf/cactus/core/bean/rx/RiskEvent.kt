/*
 * Parcelable event class with no fields, so its instances carry no data.
 */
package com.gyf.cactus.core.bean.rx

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RiskEvent : Parcelable
