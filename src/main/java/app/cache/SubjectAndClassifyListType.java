/*
 * Gson type token for decoding a list of SubjectAndClassify entries.
 */
package app.cache;

import com.norvonor.start.bar.request.model.SubjectAndClassify;

import java.util.List;

public final class
SubjectAndClassifyListType
    extends com.google.gson.reflect.TypeToken<List<? extends SubjectAndClassify>>
{
}
