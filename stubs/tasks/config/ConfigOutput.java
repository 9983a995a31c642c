/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks.config;

import java.util.ArrayList;
import java.util.List;

/**
 * What a list of values writes for its page, one line an entry in the order written.
 */
public class ConfigOutput {

	private List<String> lines = new ArrayList<String>();

	public void addSearchDataList(String code, String description) {
		lines.add("searchData " + code + " " + description);
	}

	public void addParameterList(String name, String value) {
		lines.add("parameter " + name + "=" + value);
	}

	public void createModule(String name) {
		lines.add("module " + name);
	}

	public void createRow(String name) {
		lines.add("row " + name);
	}

	public void createAttribute(String name, String value) {
		lines.add("attribute " + name + "=" + value);
	}

	public List<String> getLines() {
		return lines;
	}
}
