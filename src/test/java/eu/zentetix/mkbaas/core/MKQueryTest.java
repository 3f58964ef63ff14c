package eu.zentetix.mkbaas.core;

import static org.junit.Assert.assertEquals;

import java.net.URLDecoder;

import org.junit.Test;

/**
 * The query string a collection fetch sends: every where-condition joins the top-level $and, with $sort, $limit
 * and $skip beside it, URL-encoded.
 */
public class MKQueryTest {

    @Test
    public void conditionsJoinTheAndArrayWithSortAndPaging() throws Exception {
        MKQuery query = new MKQuery("stazioni");
        query.whereKeyEqualTo("trash", 0);
        query.whereKeyContainedIn("line", "S1", "S2");
        query.whereKeyGreatherThan("updatedAt", 1000L);
        // Descending by updatedAt appears as "$sort":{"updatedAt":-1}.
        query.orderDescendingByUpdateDate();
        query.setLimit(100);
        query.setSkip(200);

        // The string is URL-encoded; the assert decodes it so the JSON can be compared.
        String encoded = query.findAll().buildQueryString();

        // Conditions appear in the order of the where calls.
        assertEquals("{\"$and\":[{\"trash\":0},{\"line\":{\"$in\":[\"S1\",\"S2\"]}},{\"updatedAt\":{\"$gt\":1000}}],"
                        + "\"$sort\":{\"updatedAt\":-1},\"$limit\":100,\"$skip\":200}",
                URLDecoder.decode(encoded, "UTF-8"));
    }
}
