package dao;

import com.norvonor.start.bar.store.db.model.MockQuestionTag;

import java.util.List;

/**
 * The mock-exam answers in mock_question_tag; MockDao_Impl holds the SQL.
 */
public interface MockDao {

    void insert(MockQuestionTag tag);

    int deleteByClassifyId(int classifyId);

    List<MockQuestionTag> getByClassifyId(int classifyId);
}
