/*
 * Base for the results of the returns calls. The infix implies pairs one of them with a Boolean
 * condition, as in returns(true) implies (x != null), and yields a ConditionalEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ReturnsScope : Effect {

    @ExperimentalContracts
    @ContractsDsl
    public infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
