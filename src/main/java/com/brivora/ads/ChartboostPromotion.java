/*
 * Offers an initialize entry point whose only effect is writing one log line through
 * D25Common.writeLog.
 */
package com.brivora.ads;

import com.brivora.D25Common;

public class ChartboostPromotion
{
    private static final String APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    public static void initialize()
    {
        D25Common.writeLog("Charboost initialized");
    }
}
