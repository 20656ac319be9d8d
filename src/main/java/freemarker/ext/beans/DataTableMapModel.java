/*
 * Wraps a map for templates so that any value that is a row collection or a table comes back as a
 * DataTableModel, which templates can iterate. All other values fall through to the normal
 * MapModel lookup. FACTORY builds the model from a Map and a BeansWrapper.
 */
package freemarker.ext.beans;

import freemarker.ext.util.ModelFactory;
import freemarker.template.ObjectWrapper;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.Map;

import tgtools.data.DataRowCollection;
import tgtools.data.DataTable;

public class DataTableMapModel extends MapModel implements
		TemplateMethodModelEx {
	static final ModelFactory FACTORY = new ModelFactory() {
		public TemplateModel create(Object object, ObjectWrapper wrapper) {
			return new DataTableMapModel((Map) object, (BeansWrapper) wrapper);
		}
	};

	public DataTableMapModel(Map map, BeansWrapper wrapper) {
		super(map, wrapper);
	}

	/**
	 * Row collections and tables stored in the map are wrapped as
	 * {@link DataTableModel}; other values are handled by {@link MapModel}.
	 */
	public TemplateModel get(String key) throws TemplateModelException {
		// The map is looked up again for each check. Row collections are tested before tables.
		if (((Map) object).get(key) instanceof DataRowCollection) {
			// The wrapper must be a TableWrapper, because DataTableModel.FACTORY casts it to one.
			return DataTableModel.FACTORY.create(((Map) object).get(key),
					wrapper);
		} else if (((Map) object).get(key) instanceof DataTable) {
			return DataTableModel.FACTORY.create(((Map) object).get(key),
					wrapper);
		} else {
			return super.get(key);
		}
	}
}
