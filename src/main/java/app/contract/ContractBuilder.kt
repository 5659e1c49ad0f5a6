/*
 * Lists what a contract lambda can declare. returnsUnit and returns yield a ContractBlock, and
 * returnsNotNull yields a ContractFinal, so all three accept implies. callsInPlace instead yields
 * a ReturnsEffect, which has no implies, and its kind defaults to InvocationKind.UNKNOWN.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBuilder {

    @ContractsDsl
    public fun returnsUnit(): ContractBlock

    @ContractsDsl
    public fun returns(value: Any?): ContractBlock

    @ContractsDsl
    public fun returnsNotNull(): ContractFinal

    @ContractsDsl
    public fun <R> callsInPlace(lambda: () -> R, kind: InvocationKind = InvocationKind.UNKNOWN): ReturnsEffect
}
