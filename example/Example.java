/*
 * Runs the builder twice, once on a JSON description of shown columns and filters and once on a
 * textual filter expression, and prints both results; both calls get the same column JSON.
 */
import com.cysavex.request_builder.SearchRequestBuilderImpl;

// Builds two Elasticsearch request bodies for a small table of three columns.
public class Example {
    public static void main(String[] args) {
        SearchRequestBuilderImpl builder = new SearchRequestBuilderImpl();
        // Each column pairs a field key with a display name and a type, and the name may contain
        // spaces.
        String cols = "[{\"field\":\"f_name\",\"name\":\"name\",\"type\":\"STRING\"},"
                + "{\"field\":\"f_price\",\"name\":\"price\",\"type\":\"DECIMAL\"},"
                + "{\"field\":\"f_sold\",\"name\":\"sold on\",\"type\":\"DATE\"}]";
        // Shows and filters point at columns by field key; the price filter carries bounds 10 and
        // 50 within a 0 to 100 range.
        String queryParams = "{\"shows\":[{\"field\":\"f_name\",\"settings\":{\"sort\":{\"direction\":\"ASC\",\"priority\":1}}},"
                + "{\"field\":\"f_price\"}],"
                + "\"filters\":[{\"field\":\"f_price\",\"selected\":true,\"value1\":10,\"value2\":50,\"min\":0,\"max\":100}]}";
        System.out.println(builder.getQuery(cols, queryParams));
        // The expression names columns by display name, with the spaced name in double quotes and
        // values in single quotes.
        System.out.println(builder.toESBoolQuery("name IN ('apple','pear') AND \"sold on\" >= '2020-01-05'", cols,
                "[{\"field\":\"f_name\"},{\"field\":\"f_sold\"}]"));
    }
}
