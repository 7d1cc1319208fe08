/*
 * A singleton function object that returns a new DramaNetModel on each call.
 */
package com.syvetor.drama.model

object DramaNetModelCompanionDramaNetModelClosure2 : () -> DramaNetModel {
    override fun invoke(): DramaNetModel {
        return DramaNetModel()
    }
}
