// Stand-in for the outside tgtools library: a table's rows, in order.
package tgtools.data;

import java.util.ArrayList;

public class DataRowCollection extends ArrayList {
}
