package search

/** What a search page does when its search is started. */
fun interface SearchListener {
    fun onSearch()
}
