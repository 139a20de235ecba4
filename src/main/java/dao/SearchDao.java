package dao;

import com.norvonor.start.bar.store.db.model.SearchTag;

import java.util.List;

/**
 * The search history in search_tag; SearchDao_Impl holds the SQL.
 */
public interface SearchDao {

    void insert(SearchTag searchTag);

    List<SearchTag> getAll();
}
