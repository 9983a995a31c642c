/*
 * Stand-in for the host web task framework, which is not to be had here.
 */
package tasks;

import tasks.config.LOVConfig;

/**
 * Does the host's part from the command line: ClassName key=value ... Stage, user, language,
 * provider, media, application and service set the request (stage 1 when not given); every
 * other pair is a request attribute. A task gets init(), and when that returns true, validator()
 * then run(); a list of values gets list(). Prints what it produced.
 */
public class TaskRunner {

	/**
	 * Runs the named task or list of values and returns the object, its context set.
	 */
	public static Object run(String... args) throws Exception {
		DIFRequest request = new DIFRequest();
		request.setStage(Short.valueOf((short) 1));
		String user = null;
		for (int i = 1; i < args.length; i++) {
			String key = args[i].substring(0, args[i].indexOf('='));
			String value = args[i].substring(key.length() + 1);
			switch (key) {
				case "stage": request.setStage(Short.valueOf(value)); break;
				case "provider": request.setProvider(Short.valueOf(value)); break;
				case "media": request.setMedia(Short.valueOf(value)); break;
				case "application": request.setApplication(Short.valueOf(value)); break;
				case "service": request.setService(value); break;
				case "language": request.setLanguage(value); break;
				case "user": user = value; break;
				default: request.setAttribute(key, value);
			}
		}
		String userId = user;
		TaskContext context = new TaskContext(request, () -> userId);
		Object target = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		if (target instanceof LOVConfig) {
			((LOVConfig) target).setContext(context);
			((LOVConfig) target).list();
		} else {
			DIFBusinessLogic task = (DIFBusinessLogic) target;
			task.setContext(context);
			if (task.init()) {
				task.validator();
				task.run();
			}
		}
		return target;
	}

	public static void main(String[] args) {
		try {
			Object target = run(args);
			if (target instanceof LOVConfig) {
				LOVConfig lov = (LOVConfig) target;
				lov.getContext().getResponses().forEach((name, value) -> System.out.println(name + "\n" + value));
				lov.getConfigOutput().getLines().forEach(System.out::println);
			} else {
				System.out.println(((DIFBusinessLogic) target).getContext().getDIFRequest().getRedirection());
			}
		} catch (Exception e) {
			System.out.println(e.getMessage() + (e.getCause() == null ? "" : ": " + e.getCause().getMessage()));
			System.exit(1);
		}
	}
}
