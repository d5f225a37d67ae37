/*
 * Holds a public static counter and an enum naming the points in the app at which ads may be
 * shown, each with a numeric and a string form.
 */
package com.brivora.ads;

/**
 * Definitions that are useful while working with ads
 */
public class D25AdDefs
{
    public static int showAdCounter = 0;

    /**
     * Each constant overrides both methods. The int values follow declaration order from 0 to 3,
     * while the strings do not always echo the constant names; for example, ADS_ON_GAME maps to
     * "stateOnPlay".
     */
    public enum eAdsShowInAppState
    {
        NONE
        {
            @Override
            public int getIntValue()
            {
                return 0;
            }

            @Override
            public String getStringValue()
            {
                return "stateNone";
            }
        },
        ADS_ON_INIT
        {
            @Override
            public int getIntValue()
            {
                return 1;
            }

            @Override
            public String getStringValue()
            {
                return "stateOnInit";
            }
        },
        ADS_ON_GAME
        {
            @Override
            public int getIntValue()
            {
                return 2;
            }

            @Override
            public String getStringValue()
            {
                return "stateOnPlay";
            }
        },
        ADS_ON_EXIT
        {
            @Override
            public int getIntValue()
            {
                return 3;
            }

            @Override
            public String getStringValue()
            {
                return "stateOnExit";
            }
        };

        public abstract int getIntValue();
        public abstract String getStringValue();
    }
}
