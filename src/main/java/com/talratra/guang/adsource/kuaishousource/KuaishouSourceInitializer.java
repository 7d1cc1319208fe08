/*
 * Registers the Kuaishou ad-source description at startup through the androidx.startup Initializer
 * contract. create calls createSource, which gets a ReflectTarget from newAdSourceInfo, passes it
 * to AdManager2.registerSourceInfo and returns true. An empty dependencies list lets the startup
 * library run this initializer on its own. Every method measures its own duration and prints it
 * only above a fixed threshold.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdManager2;
import unnamed.KuaishouAdLoader;
import unnamed.KuaishouAdSource;
import unnamed.ReflectTarget;
import unnamed.StringDecoder;

public class KuaishouSourceInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        //注册广告源
        long startTime = System.currentTimeMillis();
        // All registration work is in createSource, and create adds only the timing check around
        // it.
        Boolean result = createSource(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709280218231L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709280218231L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean createSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Each call builds and registers its own ReflectTarget, so repeated calls register
        // repeated descriptions.
        ReflectTarget reflectTarget = newAdSourceInfo();
        AdManager2.registerSourceInfo(reflectTarget);
        // This is true on every path that completes; an exception thrown while registering
        // propagates instead of producing false.
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709280218231L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private ReflectTarget newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        // The owner is KuaishouAdLoader and the declared return type is KuaishouAdSource. The name
        // and signature strings are decoded when this runs, and the modifier value is stored
        // unchanged.
        ReflectTarget refl = new ReflectTarget();
        refl.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        refl.returnType = KuaishouAdSource.class;
        refl.ownerClass = KuaishouAdLoader.class;
        refl.modifiers = 30002;
        refl.signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1709280218231L) {
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refl;
    }
}
