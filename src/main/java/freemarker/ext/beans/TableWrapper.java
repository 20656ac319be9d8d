package freemarker.ext.beans;

import freemarker.ext.util.ModelFactory;

import java.util.Map;

import tgtools.data.DataRowCollection;
import tgtools.data.DataTable;

/**
 * Wraps tables and row collections as {@link DataTableModel} and maps as
 * {@link DataTableMapModel}; everything else as {@link BeansWrapper} does.
 */
public class TableWrapper extends BeansWrapper {
	protected ModelFactory getModelFactory(Class clazz) {
		if (DataRowCollection.class.isAssignableFrom(clazz)
				|| DataTable.class.isAssignableFrom(clazz)) {
			return DataTableModel.FACTORY;
		} else if (Map.class.isAssignableFrom(clazz)) {
			return DataTableMapModel.FACTORY;
		} else {
			return super.getModelFactory(clazz);
		}
	}
}
