/*
 * Holds one question type, filled from stored fields by their MKFieldAnnotation names, with its
 * id, language and array of options, all read through getters.
 */
package eu.zentetix.android.feedback;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

public class MIAQuestionType extends MKObject {

    @MKFieldAnnotation(fieldName = "lang")
    private String lang;

    @MKFieldAnnotation(fieldName = "options")
    private String[] options;

    @MKFieldAnnotation(fieldName = "type_id")
    private String typeId;

    public String getLang () {
        return lang;
    }

    public String[] getOptions () {
        // Returns the array itself, so a caller's changes to the options show up in this object.
        return options;
    }

    public String getTypeId () {
        return typeId;
    }

}
