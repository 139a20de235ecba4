package app.model;

/**
 * A question's kind: single choice, multiple choice or written answer.
 */
public enum QuestionType {
    Radio,
    Check,
    ShortAnswer
}
