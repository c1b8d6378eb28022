package app.model.filter;

import java.io.Serializable;

/**
 * A chosen search filter, passed to the search screen in the "selectedFilterList" extra.
 */
public class FilterItem implements Serializable {
}
