/*
 * The body of contract is empty, so the builder lambda never runs and a contract call does nothing
 * at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
@InlineOnly
public inline fun contract(builder: ContractBuilder.() -> Unit): Unit {}
