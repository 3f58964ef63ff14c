/*
 * Holds one feedback question, filled from stored fields by their MKFieldAnnotation names:
 * language, order, id, question text and type name. Questions can be sorted by their order value
 * through compareTo.
 */
package eu.zentetix.android.feedback;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

public class MIAQuestion extends MKObject implements Comparable {

    /**
     * Orders questions by ascending order value, for example 2 against 5 gives a negative result.
     */
    @Override
    public int compareTo (Object other) {
        if (other instanceof MIAQuestion)
            return Integer.valueOf(order).compareTo(((MIAQuestion) other).getOrder());
        // Anything that is not an MIAQuestion, null included since instanceof fails, counts as
        // equal and gives 0.
        return 0;
    }

    @MKFieldAnnotation(fieldName = "lang")
    private String lang;

    @MKFieldAnnotation(fieldName = "order")
    private int order;

    @MKFieldAnnotation(fieldName = "question_id")
    private String questiionId;

    @MKFieldAnnotation(fieldName = "question")
    private String question;

    @MKFieldAnnotation(fieldName = "question_type")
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
