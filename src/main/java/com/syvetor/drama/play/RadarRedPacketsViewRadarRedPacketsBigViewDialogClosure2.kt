/*
 * Factory callable that constructs a new RadarRedPacketsBigViewDialog for the captured context
 * whenever it is invoked.
 */
package com.syvetor.drama.play

import android.content.Context

class RadarRedPacketsViewRadarRedPacketsBigViewDialogClosure2(
    val context: Context
) : () -> RadarRedPacketsBigViewDialog {
    override fun invoke(): RadarRedPacketsBigViewDialog {
        return RadarRedPacketsBigViewDialog(context)
    }
}
