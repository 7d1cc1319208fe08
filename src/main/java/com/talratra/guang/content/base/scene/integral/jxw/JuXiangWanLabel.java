package com.talratra.guang.content.base.scene.integral.jxw;

/** The page module the JuXiangWan (points wall) scene shows its offers in. */
public class JuXiangWanLabel {
}
