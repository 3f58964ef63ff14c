/*
 * Holds one feedback campaign, filled from stored fields by their MKFieldAnnotation names, and
 * exposes its description, id, question id array and start and end dates. The dates are kept as
 * long values and turned into Date objects only when a getter is called.
 */
package eu.zentetix.android.feedback;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.Date;

public class MIACampaign extends MKObject {

    @MKFieldAnnotation(fieldName = "description")
    private String campaignDescription;

    @MKFieldAnnotation(fieldName = "campaign_id")
    private String campaignId;
    
    /**
     * Passed to new Date(long), so it is read as milliseconds since the epoch.
     */
    @MKFieldAnnotation(fieldName = "end_date")
    private long endDate;
    
    @MKFieldAnnotation(fieldName = "start_date")
    private long startDate;
    
    @MKFieldAnnotation(fieldName = "questions")
    private String[] questionsIds;

    public String getCampaignDescription () {
        return campaignDescription;
    }

    public String getCampaignId () {
        return campaignId;
    }
    
    public Date getEndDate () {
        // A fresh Date is built on each call, so changing the returned Date leaves this field as
        // it was.
        return new Date(endDate);
    }
    
    public String[] getQuestionIds () {
        // Returns the array itself, so a caller's changes to its elements show up in this object.
        return questionsIds;
    }
    
    public Date getStartDate () {
        return new Date(startDate);
    }
    
}
