package app.cache;

/**
 * The exam mode a home button picks. MainActivity resumes a pending one: the mock exam opens
 * /app/test at once, practice and wrong-answer practice open /app/choose_question first.
 */
public enum ExamFlag {
    flag_mock_exam,
    flag_error_exam,
    flag_practice_exam
}
