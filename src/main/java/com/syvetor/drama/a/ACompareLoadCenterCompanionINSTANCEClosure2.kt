/*
 * Acts as a no-argument factory singleton that builds a new ACompareLoadCenter on every invoke
 * call.
 */
package com.syvetor.drama.a

object ACompareLoadCenterCompanionINSTANCEClosure2 : () -> ACompareLoadCenter {
    override fun invoke(): ACompareLoadCenter {
        return ACompareLoadCenter()
    }
}
