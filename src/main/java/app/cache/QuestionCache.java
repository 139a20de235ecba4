/*
 * Stores question lists as Gson JSON under "questions", one private SharedPreferences file per
 * classify id, and reads a per-classify "secondId" int through BaseCache's storage; the shared
 * instance and static questionId are process-wide.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

import com.norvonor.start.bar.request.model.QuestionInfo;
import com.norvonor.start.bar.store.mc.base.BaseCache;
import com.google.gson.Gson;

import java.util.List;

public final class QuestionCache
    extends BaseCache
{
    public static final QuestionCache instance = new QuestionCache();
    public static Integer questionId;

    public final int getSecondId(Integer classifyId) {
        // A classify-second never opened starts on its first page.
        return getInt("secondId" + classifyId, 0);
    }

    public QuestionCache() {
        super("question_sp_file");
    }

    /**
     * An absent or empty "questions" string gives null rather than an empty list.
     */
    public final List<QuestionInfo> getQuestions(Integer classifyId) {
        SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("question_sp_file_name_" + classifyId, Context.MODE_PRIVATE);
        String json = prefs != null ? prefs.getString("questions", "") : null;
        return (List)(json != null && json.length() != 0 ? (List)(new Gson()).fromJson(json, (new QuestionListType()).getType()) : null);
    }

    public final void setQuestions(
        Integer           classifyId,
        List<QuestionInfo> questions
    ) {
        SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("question_sp_file_name_" + classifyId, Context.MODE_PRIVATE);
        // Null and empty lists both become a null string; putString with null removes the key, so
        // getQuestions then returns null.
        String json = questions != null && !questions.isEmpty() ? (new Gson()).toJson(questions) : null;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString("questions", json);
                if (updated != null) {
                    // apply updates the in-memory values at once and writes to disk in the
                    // background.
                    updated.apply();
                }
            }
        }
    }
}
