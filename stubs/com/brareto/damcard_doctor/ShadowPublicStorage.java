package com.brareto.damcard_doctor;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Stand-in for the phone's shared storage: a public folder lies inside the external storage
 * folder, as on a device, even when its name begins with "/" (Robolectric's own would put
 * "/DamCard" at the root of the machine).
 */
@Implements(Environment.class)
public class ShadowPublicStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        return new File(Environment.getExternalStorageDirectory(), type);
    }
}
