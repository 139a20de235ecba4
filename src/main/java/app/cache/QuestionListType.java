/*
 * Gson type token for a list of QuestionInfo, used by getQuestions.
 */
package app.cache;

import com.norvonor.start.bar.request.model.QuestionInfo;

import java.util.List;

public final class
QuestionListType
    extends com.google.gson.reflect.TypeToken<List<? extends QuestionInfo>>
{
}
