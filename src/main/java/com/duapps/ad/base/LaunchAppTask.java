/*
 * Runs on a pool thread to open the launcher activity of an installed package, via the package
 * manager's launch intent; any exception from resolving or starting it is caught.
 */
package com.duapps.ad.base;

import android.content.Context;
import android.content.Intent;

final class LaunchAppTask implements Runnable {

    final Context context;
    final String packageName;

    LaunchAppTask(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        try {

            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            context.startActivity(intent);

        } catch (Exception e) {

        }

    }
}
