package com.talratra.guang.content.base.scene.integral.jxw;

public class JuXiangWanLabel {
}
