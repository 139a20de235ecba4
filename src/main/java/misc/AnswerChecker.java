package misc;

import com.norvonor.start.bar.request.model.AnswerOption;
import com.norvonor.start.bar.request.model.QuestionInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Compares the options a user picked with the question's correct ones (is_answer == 1).
 */
public final class AnswerChecker {

    private AnswerChecker() {
    }

    /** Right when the picked options are exactly the correct ones. */
    public static boolean isCorrect(QuestionInfo info) {
        Set<Integer> correct = new HashSet<>();
        if (info.getAnswerOptions() != null) {
            for (AnswerOption option : info.getAnswerOptions()) {
                Integer isAnswer = option.getIsAnswer();
                if (isAnswer != null && isAnswer == 1) {
                    correct.add(option.getId());
                }
            }
        }
        Set<Integer> picked = new HashSet<>();
        for (AnswerOption option : info.userAnswer) {
            if (option != null) {
                picked.add(option.getId());
            }
        }
        return !picked.isEmpty() && picked.equals(correct);
    }

    public static boolean isWrong(QuestionInfo info) {
        return !isCorrect(info);
    }
}
