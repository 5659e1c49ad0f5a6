/*
 * Marker type for an effect that implies has tied to a condition; it adds nothing to Effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ConditionalEffect : Effect
