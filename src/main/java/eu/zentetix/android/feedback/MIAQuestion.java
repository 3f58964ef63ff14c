package eu.zentetix.android.feedback;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

/**
 * Questions sort by their order field; comparing against anything that is not an MIAQuestion
 * counts as equal.
 */
public class MIAQuestion extends MKObject implements Comparable {

    @Override
    public int compareTo (Object other) {
        if (other instanceof MIAQuestion)
            return Integer.valueOf(order).compareTo(((MIAQuestion) other).getOrder());
        return 0;
    }

    @MKFieldAnnotation(name = "lang")
    private String lang;

    @MKFieldAnnotation(name = "order")
    private int order;

    @MKFieldAnnotation(name = "question_id")
    private String questiionId;

    @MKFieldAnnotation(name = "question")
    private String question;

    @MKFieldAnnotation(name = "question_type")
    private String questionType;

    public String getLang () {
        return lang;
    }

    public int getOrder () {
        return order;
    }

    public String getQuestiionId () {
        return questiionId;
    }

    public String getQuestion () {
        return question;
    }

    public String getQuestionType () {
        return questionType;
    }

}
