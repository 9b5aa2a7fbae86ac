package com.rennezo.proxy.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Country names by two-letter code, for every code the platform's locale data knows.
 */
public class CountryCodes {

    public static Map<String, String> getAll() {
        Map<String, String> codes = new HashMap<>();
        for (String code : Locale.getISOCountries()) {
            codes.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        return codes;
    }
}
