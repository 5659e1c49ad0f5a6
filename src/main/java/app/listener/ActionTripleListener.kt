/*
 * Callback contract with three independent actions; implementers must override all three.
 */
package app.listener

interface ActionTripleListener {
    fun onFirstAction()

    fun onSecondAction()

    fun onThirdAction()
}
