/*
 * Turns one recognition event's JSON into fields and answers which kind of result it is. parseJson
 * never throws: a missing key leaves 0 or an empty string, and a parse failure comes back as error
 * -1 with the exception message as desc.
 */
package com.allero.asr;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The JSON parameters of one recognition event: the candidate texts (results_recognition), the
 * kind of result (result_type: final_result, partial_result or nlu_result) and, on failure,
 * error, sub_error and desc.
 */
public class RecogResult {
    private String[] resultsRecognition;
    /**
     * Starts empty, so all three is* checks stay false until a type is parsed.
     */
    private String resultType = "";
    private int error;
    private int subError;
    private String desc;

    public static RecogResult parseJson(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            result.error = object.optInt("error");
            result.subError = object.optInt("sub_error");
            result.desc = object.optString("desc");
            result.resultType = object.optString("result_type");
            JSONArray array = object.optJSONArray("results_recognition");
            // Without results_recognition the array stays null, so callers of
            // getResultsRecognition must check for null.
            if (array != null) {
                result.resultsRecognition = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    result.resultsRecognition[i] = array.getString(i);
                }
            }
        } catch (Exception e) {
            // Fields read before the failure keep their values; -1 makes hasError true.
            result.error = -1;
            result.desc = e.getMessage();
        }
        return result;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean isFinalResult() {
        return "final_result".equals(resultType);
    }

    public boolean isPartialResult() {
        return "partial_result".equals(resultType);
    }

    public boolean isNluResult() {
        return "nlu_result".equals(resultType);
    }

    public boolean hasError() {
        // An absent error key parses as 0, so a plain result event counts as no error.
        return error != 0;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }
}
