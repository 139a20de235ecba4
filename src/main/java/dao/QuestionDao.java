package dao;

import com.norvonor.start.bar.store.db.model.QuestionTag;

import java.util.List;

/**
 * The practice answers in question_tag, one row per question; QuestionDao_Impl holds the SQL.
 */
public interface QuestionDao {

    void insert(QuestionTag questionTag);

    List<QuestionTag> getByClassifySecondId(int classifySecondId);

    List<QuestionTag> getErrorsByClassifySecondId(int classifySecondId);
}
