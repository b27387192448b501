create table if not exists widget (id varchar(64) primary key, parent_id varchar(64), name varchar(255), type varchar(32));
create table if not exists custom_widget (id varchar(64) primary key, parent_id varchar(64), widget_id varchar(64), name varchar(255), type varchar(32));
create table if not exists custom_widget_business (id varchar(64) primary key, custom_widget_id varchar(64), business_id varchar(64));
create table if not exists custom_widget_sql_config (id varchar(64) primary key, custom_widget_id varchar(64), sql_config_id varchar(64), type varchar(32), table_header varchar(4000));
