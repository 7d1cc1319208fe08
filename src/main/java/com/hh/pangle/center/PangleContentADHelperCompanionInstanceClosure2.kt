/*
 * Returns a new PangleContentADHelper on every invoke; nothing is cached here.
 */
package com.hh.pangle.center

/**
 * 伴生对象中 instance 懒加载时创建单例
 */
object PangleContentADHelperCompanionInstanceClosure2 : () -> PangleContentADHelper {
    override fun invoke(): PangleContentADHelper = PangleContentADHelper()
}
