/*
 * Starts the widget service with Spring Boot, which scans this package and below, finding the
 * controller, and configures its JdbcTemplate.
 */
package com.melnelor.api.widget;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the widget service.
 */
@SpringBootApplication
public class WidgetApplication {
    public static void main(String[] args) {
        SpringApplication.run(WidgetApplication.class, args);
    }
}
