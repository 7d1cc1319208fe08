/*
 * Adapts the Draw widget listener interface to a host listener, forwarding each lifecycle callback
 * unchanged to hostListener and keeping no state.
 */
package com.hh.pangle.center

import unnamed.DrawWidgetController
import unnamed.DrawWidgetFactory

/**
 * 将 Draw 组件的回调转发给宿主监听
 */
class DrawWidgetCallbackWrapper(private val hostListener: DrawWidgetFactory.DrawWidgetHostListener) : DrawWidgetController.DrawWidgetListener {
    /**
     * Each override is an expression body, so it returns whatever the host method returns.
     */
    override fun stop() = hostListener.stop()
    override fun start() = hostListener.start()
    override fun pause() = hostListener.pause()
    override fun resume() = hostListener.resume()
}
