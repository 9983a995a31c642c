/*
 * Serves a paged list-of-values lookup of DisciplinaData records. It reads search, sort and paging
 * values from request attributes, fetches matching rows through the CSE factory, and publishes
 * them as a Datatable under "LovList". The OrderByClause built first carries both the sort
 * property and the page window. It is passed to the list queries and later asked for the page
 * total. Search values, context parameters and a Pager module are then written to the config
 * output.
 */
package config.cse;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.DisciplinaData;

import tasks.DIFRequest;
import tasks.config.ConfigWrapperException;
import tasks.config.LOVConfig;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.sql.OrderByClause;

public class DisciplinaLovConfig extends LOVConfig{


	/**
	 * Every input is read as a String request attribute. Absent ones are null, and the branches
	 * below treat null and empty alike.
	 */
	public void list() throws ConfigWrapperException {
		
		DIFRequest request = getContext().getDIFRequest();


		String pageCounter = (String)request.getAttribute("LovList_pageCounter");
		String numRowsPages = (String)request.getAttribute("MAX_NUM_ROWS");

		String formCodigo = (String)request.getAttribute("LovList_FORM_codigo");

		String formCodigoInd = (String)request.getAttribute("LovList_FORM_IND_codigo");

		String formDescricao = (String)request.getAttribute("LovList_FORM_descricao");

		String formDescricaoInd = (String)request.getAttribute("LovList_FORM_IND_descricao");

		String codCurso = (String)request.getAttribute("codCurso");
		String codPlano = (String)request.getAttribute("codPlano");
		String codRamo = (String)request.getAttribute("codRamo");
		String codDisciplina = (String)request.getAttribute("codigo");
		String nomeDisciplina = (String)request.getAttribute("descricao");


		try{


			List<DisciplinaData> disciplinas = null;
			long resultCount = 0;


			// build sort data
			OrderByClause orderBy = CSEFactoryHome.getFactory().getNewOrderByClause(1);
			// Only one sort property is added. A non-empty description indicator wins over the
			// code indicator, and with neither, no property is added here.
			if ( formDescricaoInd != null && formDescricaoInd.length() > 0 ){
				orderBy.addProperty("CdDiscipForm", formDescricao);
			}else if ( formCodigoInd != null && formCodigoInd.length() > 0 ){
				orderBy.addProperty("CdDiscip", formCodigo);
			}


			orderBy.setNumPages(pageCounter);
			orderBy.setRowsPerPage(numRowsPages);

			// An exact code skips the text search and the OrderByClause. The codes must then be
			// numeric, because Integer.valueOf and Long.valueOf throw NumberFormatException on
			// null or non-numeric text, and that exception is not caught here.
			if ((codDisciplina != null) && (!codDisciplina.equals(""))){
				disciplinas = new ArrayList<DisciplinaData>();
				DisciplinaData disciplina = null;
				if ((codRamo != null) && (!codRamo.equals(""))) {
					disciplina = CSEFactoryHome.getFactory().getDisciplinaRamo(Integer.valueOf(codCurso),Integer.valueOf(codPlano),Integer.valueOf(codRamo),Long.valueOf(codDisciplina));
				}
				else {
					disciplina = CSEFactoryHome.getFactory().getDisciplina(Long.valueOf(codDisciplina));
				}
				// A code with no match leaves an empty list and a count of 0, so an empty table is
				// still published.
				if (disciplina!=null){
					disciplinas.add(disciplina);
					resultCount = 1;
				}

			}
			else if ((codRamo != null) && (!codRamo.equals(""))){

				// Each list query is paired with a count over the same filter but without the
				// OrderByClause, so the page total covers all matches and not just the current
				// page.
				disciplinas = CSEFactoryHome.getFactory().getDisciplinasRamoDescricao(Integer.valueOf(codCurso),Integer.valueOf(codPlano),Integer.valueOf(codRamo),nomeDisciplina,orderBy);
				resultCount =  CSEFactoryHome.getFactory().countDisciplinasRamoDescricao(Integer.valueOf(codCurso),Integer.valueOf(codPlano),Integer.valueOf(codRamo),nomeDisciplina);
			}else{

				disciplinas = CSEFactoryHome.getFactory().getDisciplinasByDescricao(nomeDisciplina,orderBy);
				resultCount =  CSEFactoryHome.getFactory().countDisciplinasByDescricao(nomeDisciplina);
			}

			if(disciplinas != null){

				Iterator<DisciplinaData> iterator;

				// The description header key is stage times 100 plus 1; for example, stage 3 gives
				// 301. The code header uses a fixed key.
				int cfg = request.getStage().shortValue() * 100;

				Datatable datatable = new Datatable();
				datatable.setTotalPages(orderBy.getPagerQuery().getTotalPages(resultCount));

				// add fixed headers
				datatable.addHeader("codigo",new Integer(13),true);
				datatable.addHeader("descricao",new Integer(cfg+1),true);

				iterator = disciplinas.iterator();

				DisciplinaData disciplina = null;
				while(iterator.hasNext()){

					disciplina = iterator.next();

					// add row and columns
					datatable.startRow(disciplina.getCdDiscip());
					// The row, keyed by the discipline code given to startRow, also keeps the
					// description as an attribute besides its column.
					datatable.addAttributeToRow("descricao",disciplina.getCdDiscipForm());

					datatable.addColumn("codigo",false,disciplina.getCdDiscip(),null);
					datatable.addColumn("descricao",true,disciplina.getCdDiscipForm(),null);
				}

				getContext().putResponse("LovList",datatable);
			}

			
			getConfigOutput().addSearchDataList(codDisciplina,nomeDisciplina);

			// codCurso, codPlano and codRamo are echoed, even when null, so a later request can
			// repeat the same scoped search.
			getConfigOutput().addParameterList("codCurso", codCurso);
			getConfigOutput().addParameterList("codPlano", codPlano);
			getConfigOutput().addParameterList("codRamo", codRamo);
			

			getConfigOutput().createModule("Pager");
			getConfigOutput().createRow("attributes");
			getConfigOutput().createAttribute("pageCounter", (orderBy==null?"0":String.valueOf(orderBy.getNumPages())));
			getConfigOutput().createAttribute("TotalPags", (orderBy==null?"0":String.valueOf((orderBy.getPagerQuery().getTotalPages(resultCount)))));
			

		}catch(SQLException e){
			// On SQLException the remaining output, including the pager attributes, is skipped and
			// the host is told.
			throw new ConfigWrapperException("Erro no metodo list().", e);
		}
	}
}
