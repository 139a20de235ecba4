/*
 * Reads mock question lists kept in private SharedPreferences: mockPrefs opens one shared file,
 * while loadMockQuestions opens a separate file per id and Gson-decodes its "questions" JSON
 * string into QuestionInfo objects.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

import com.norvonor.start.bar.request.model.QuestionInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class MockPrefsKt {
   public static final SharedPreferences mockPrefs() {
      return AppContextHolder.context.getSharedPreferences("mock_sp_file_name", Context.MODE_PRIVATE);
   }

   // Returns null when nothing is stored or reading fails.
   public static final List<QuestionInfo> loadMockQuestions(Integer id) {
      List<QuestionInfo> questions = null;
      try {
         // A null id still builds a name, "mock_sp_file_name_null", since string concatenation
         // turns null into that text.
         SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("mock_sp_file_name_" + id, Context.MODE_PRIVATE);
         String json = prefs != null ? prefs.getString("questions", "") : null;
         if (json != null && json.length() != 0) {
            // The generic token keeps the element type for Gson.
            Type listType = (new TypeToken<List<? extends QuestionInfo>>() {
            }).getType();
            questions = (new Gson()).fromJson(json, listType);
         }
         return questions;
      } catch (Throwable e) {
         return null;
      }
   }
}
